package net.talrotro.chinese_art_gallery.utils;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 缓存大小与清除
 */
public class GlideCacheUtil {

    private static GlideCacheUtil inst = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return inst;
    }

    /**
     * The size of Glide's disk cache as text, such as 1.50MB.
     */
    public String getCacheSize(Context context) {
        return Utils.byteConversionGBMBKB(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the disk cache on a worker thread, then the memory cache on the handler's thread,
     * and sends message 0 to the handler.
     */
    public void clearImageAllCache(final Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearMemory();
                        handler.sendEmptyMessage(0);
                    }
                });
            }
        }).start();
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
}
