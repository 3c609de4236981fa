package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (library PhotoView): an ImageView that shows the whole picture centred;
 * it has no zoom gestures.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
