/*
 * Switches the poster editor between text editing and image selection on PosterEditActivity. A
 * tapped TextView hides repPicTv, clears any image selection and opens the editor for that text; a
 * tapped MatrixImageView shows repPicTv, hides editLayout and moves the selection to that image.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;
import android.widget.TextView;

import com.soldavel.visitcard.widget.imageview.MatrixImageView;

class PosterEditViewClickListener implements View.OnClickListener {
    final PosterEditActivity activity;

    PosterEditViewClickListener(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            activity.repPicTv.setVisibility(View.GONE);
            // The old image is deselected before editingImageView is cleared; otherwise it would
            // keep its highlight with nothing tracking it.
            if (activity.editingImageView != null) {
                activity.editingImageView.setSelect(false);
                activity.editingImageView = null;
            }
            activity.showEditor((TextView) v);
        } else if (v instanceof MatrixImageView) {
            activity.repPicTv.setVisibility(View.VISIBLE);
            if (activity.editLayout.getVisibility() == View.VISIBLE) {
                activity.editLayout.setVisibility(View.GONE);
            }
            // Re-tapping the selected image changes nothing; with another image selected, that
            // image is deselected first, so at most one image is selected through this listener.
            if (v != activity.editingImageView) {
                if (activity.editingImageView != null) {
                    activity.editingImageView.setSelect(false);
                }
                ((MatrixImageView) v).setSelect(true);
                activity.editingImageView = ((MatrixImageView) v);
            }
        }
    }
}
