/*
 * Receives a decoded bitmap from Glide, shows it in the wrapped ImageView and resizes the view's
 * layout params to fit it. Wide bitmaps are capped at the view's current width and all others at a
 * 250dp height, keeping aspect ratio, while smaller bitmaps keep their own size. If the view has
 * no width yet, the bitmap is held in pending and the fit runs again from onLayoutChange.
 */
package app.common;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class BitmapFitTarget extends SimpleTarget<Bitmap> implements View.OnLayoutChangeListener {

    final ImageView imageView;
    /**
     * Bitmap waiting for the first layout, set only when the view width was 0.
     */
    private Bitmap pending;

    BitmapFitTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);

        int width  = resource.getWidth();
        int height = resource.getHeight();
        // A view not laid out yet has width 0: the size is fitted once it is laid out.
        int localWidth  = imageView.getWidth();
        if (localWidth == 0) {
            pending = resource;
            imageView.addOnLayoutChangeListener(this);
            return;
        }
        int localHeight = DensityUtils.dp2px(250);
        int vWidth;
        int vHeight;

        // Square bitmaps take the height-capped branch. E.g. a 2000x1000 bitmap in a 1000px-wide
        // view gives sx 0.5, so the view becomes 1000x500.
        if (width > height) {
            if (width >= localWidth) {
                vWidth = localWidth;
                float sx = (float) (vWidth * 0.1) / (float) (width * 0.1);
                vHeight = (int) (height * sx);
            } else {//取真实宽高度
                vWidth = width;
                vHeight = height;
            }
        } else {
            // E.g. 800x1600 at density 2: the cap is 500px, sx is 0.3125, so the view becomes
            // 250x500.
            if (height >= localHeight) {
                vHeight = localHeight;
                float sx = (float) (vHeight * 0.1) / (float) (height * 0.1);
                vWidth = (int) (width * sx);
            } else {
                vWidth = width;
                vHeight = height;
            }
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = vHeight;
        params.width = vWidth;
        imageView.setLayoutParams(params);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed before refitting so later layout passes do not keep refitting the same bitmap.
        imageView.removeOnLayoutChangeListener(this);
        onResourceReady(pending, null);
    }
}
