/*
 * Static helpers that each build one Glide request through GlideManager for an ImageView,
 * differing in source, placeholder and transformation. URL and resource loads go straight into the
 * view. The Uri load decodes a Bitmap and hands it to BitmapFitTarget, which sizes the view to the
 * image instead of cropping it.
 */
package app.common;

import app.common.base.GlideManager;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bluestone.bondai.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {

    /**
     * The caller picks the placeholder drawable, and the image is center-cropped to the view
     * bounds.
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, String url,
                                           @DrawableRes int placeHolder) {
        GlideManager.with(context)
                .load(url)
                .centerCrop()
                .placeholder(placeHolder)
                .into(imageView);
    }

    public static void loadCenterCrop(Context context, ImageView imageView, String url) {
        GlideManager.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.color.placeholder)
                .into(imageView);
    }

    /**
     * No crop is requested, so the view's own scale type decides how the image fits.
     */
    public static void loadPlaceholderOnly(Context context, ImageView imageView, String url) {
        GlideManager.with(context)
                .load(url)
                .placeholder(R.color.placeholder)
                .into(imageView);
    }

    public static void loadResource(Context context, ImageView imageView, @DrawableRes int resId) {
        GlideManager.with(context)
                .load(resId)
                .centerCrop()
                .placeholder(R.color.placeholder)
                .into(imageView);
    }

    /**
     * Transforms run in order: center-crop to the view size, then clip to a circle; dontAnimate
     * shows the result without a fade.
     */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        GlideManager.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.placeholder_circle_default)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(imageView);
    }

    /**
     * round is the corner radius in pixels given to RoundedCorners, applied after center-cropping.
     */
    public static void loadRounded(Context context, ImageView imageView, String url, int round) {
        GlideManager.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_round_default)
                .transforms(new CenterCrop(), new RoundedCorners(round))
                .into(imageView);
    }

    /**
     * Loaded as a Bitmap so BitmapFitTarget can read its pixel size and resize the view; no crop
     * is applied.
     */
    public static void loadBitmap(Context context, ImageView imageView, Uri uri) {
        GlideManager.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(R.color.placeholder)
                .into(new BitmapFitTarget(imageView));
    }
}
