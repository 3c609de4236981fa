/*
 * Builds a system image-picker request through a chained builder, then turns the returned Intent
 * into LocalMedia entries; the context and compression flag are kept in statics so that the static
 * result call can use them.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (library PictureSelector): only the chain this app calls, over the
 * system picker (ACTION_GET_CONTENT, image/*). obtainMultipleResult copies each picked content Uri
 * to a file in the cache folder and, when compress(true) was asked, writes a JPEG copy of it there.
 */
public final class PictureSelector {
    private static Context sContext;
    private static boolean sCompress;
    private final Activity activity;
    private int selectionMode = PictureConfig.SINGLE;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * The system picker is asked for images, the only kind this app opens
     * (PictureMimeType.ofImage()).
     */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        sCompress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Picks are read from the Intent's ClipData or data Uri, unlike the library, which reads
        // its own list of selected media from the extras.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            add(result, data.getData());
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        if (path != null) {
            result.add(new LocalMedia(path, sCompress ? compressToCache(path) : null));
        }
    }

    private static String copyToCache(Uri uri) {
        try (InputStream in = sContext.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("picture_", ".jpg", sContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            // A Uri that cannot be read is skipped rather than reported.
            return null;
        }
    }

    /**
     * A picture that cannot be decoded is used as it is.
     */
    private static String compressToCache(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        try {
            File file = File.createTempFile("compress_", ".jpg", sContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
