/*
 * Toggles the expandable text between collapsed and expanded states when its label is clicked,
 * notifies the listener with the new collapsed value, and animates the container height.
 */
package com.soldavel.visitcard.widget.expandable;

import android.view.View;
import android.view.animation.Animation;

class ExpandClickListener implements View.OnClickListener {

    final ExpandableTextView textView;

    ExpandClickListener(ExpandableTextView expandableTextView) {
        textView = expandableTextView;
    }

    public void onClick(View v) {
        Animation animation;
        textView.collapsed = !textView.collapsed;
        if (textView.collapsed) {
            textView.expandTextView.setText("全文");
            if (textView.listener != null) {
                textView.listener.onExpandStateChanged(true);
            }
            // Shrinks back to expandedHeight, which HeightMeasureTask recorded as the measured
            // height of the collapsed layout.
            animation = textView.new SizeAnimation(textView.getHeight(), textView.expandedHeight);
        } else {
            textView.expandTextView.setText("收起");
            textView.expandTextView.setVisibility(View.GONE);
            if (textView.listener != null) {
                textView.listener.onExpandStateChanged(false);
            }
            // Grows to the full text height plus extraHeight, the space the container uses beyond
            // the text view.
            animation = textView.new SizeAnimation(textView.getHeight(), textView.textHeight + textView.extraHeight);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new ToggleAnimationListener(this));
        textView.startAnimation(animation);
        // Forces the next onMeasure to redo the line counting and the toggle visibility.
        textView.needsRemeasure = true;
        textView.requestLayout();
    }

}
