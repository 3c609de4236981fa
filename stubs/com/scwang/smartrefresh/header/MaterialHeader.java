package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for MaterialHeader (library SmartRefreshLayout): a round indeterminate spinner, in the
 * accent colour (the second primary colour) on the background colour (the first).
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            getIndeterminateDrawable().setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
    }
}
