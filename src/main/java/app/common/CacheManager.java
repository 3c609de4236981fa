/*
 * Reports and clears Glide's photo cache. getCacheSize walks the cache directory recursively on
 * the calling thread and formats the byte total. clearCache empties the memory cache at once and
 * hands the disk part to CacheClearTask on a new thread, passing this manager and the application
 * context.
 */
package app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (settings screen).
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Glide 磁盘缓存大小，如 "1.2MB"
     */
    public String getCacheSize(Context context) {
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * 内存缓存在主线程清理，磁盘缓存在子线程清理
     */
    public void clearCache(Context context) {
        Glide.get(context).clearMemory();
        new Thread(new CacheClearTask(this, context.getApplicationContext())).start();
    }

    private long getFolderSize(File file) {
        // A null or missing directory counts as zero bytes, so an empty cache reads "0B".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory can't be read; that subtree then adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private String formatSize(long size) {
        // Each unit is 1024 of the one below, printed with one decimal in Locale.US so the
        // separator is a dot: 1536 gives "1.5KB" and 1048576 gives "1.0MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024f / 1024f / 1024f);
    }
}
