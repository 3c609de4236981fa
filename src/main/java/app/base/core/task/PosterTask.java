/*
 * Runs on a plain thread started by execute. run walks the font list in order, downloads each
 * missing file through the shared OkHttpClient and records the font in the map. One posted
 * Runnable then hands the finished map to the listener. The map is filled only on the worker
 * thread and is handed over after the loop ends.
 */
package app.base.core.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.soldavel.visitcard.listener.IDownloadTtflistener;
import com.soldavel.visitcard.model.Font;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a poster's fonts into getExternalFilesDir("ttf") on a worker thread, then hands the
 * fonts that are on disk, keyed by Font.getKey() (the family the texts name), to the listener on
 * the main thread. A font that fails to download is left out.
 */
public class PosterTask implements Runnable {
    private final File dir;
    private final List<Font> fonts;
    private final IDownloadTtflistener listener;

    public PosterTask(Activity activity, List<Font> fonts, IDownloadTtflistener listener) {
        // The directory is resolved once on the calling thread, so run does not touch the
        // activity.
        this.dir = activity.getExternalFilesDir("ttf");
        this.fonts = fonts;
        this.listener = listener;
    }

    public void execute() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        final Map<String, Font> map = new HashMap<>();
        for (Font font : fonts) {
            try {
                // The file is named by getName but the map is keyed by getKey, so two fonts with
                // the same name share one file and only the first is downloaded.
                File file = new File(dir, font.getName());
                // An existing file is reused without a size or content check; the temp-file step
                // in download keeps partial files from appearing under this name.
                if (!file.exists()) {
                    download(font.getUrl(), file);
                }
                // Reached only when the file was already there or download returned without
                // throwing; a later font with the same key replaces the earlier one.
                map.put(font.getKey(), font);
            } catch (Exception e) {
                // A failure is printed and the loop moves on, so one bad font does not stop the
                // others.
                e.printStackTrace();
            }
        }
        // The listener runs on the main thread and is called even when the map is empty.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadComple(map);
            }
        });
    }

    private void download(String url, File file) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and frees its connection on every path, including
        // thrown exceptions.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            // A status outside 200–299 throws before any file is created.
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code() + " " + url);
            }
            // 先写临时文件，完整后再改名，半截文件不会被当成已下载
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            // renameTo reports failure by returning false; turning that into an exception keeps
            // the font out of the map.
            if (!tmp.renameTo(file)) {
                throw new Exception("rename failed " + file);
            }
        }
    }
}
