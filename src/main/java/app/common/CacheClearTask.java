/*
 * Runnable that clears Glide's disk cache for the given context; Glide requires this call off the
 * main thread, so run it on a worker.
 */
package app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

class CacheClearTask implements Runnable {

    final CacheManager cacheManager;
    final Context      context;

    CacheClearTask(CacheManager cacheManager, Context context){
        this.cacheManager = cacheManager;
        this.context      = context;
    }

    @Override
    public void run() {
        //清理磁盘（需要在子线程中执行）
        Glide.get(context).clearDiskCache();
    }
}
