/*
 * Logs an error message under one fixed tag for the whole app.
 */
package net.talrotro.chinese_art_gallery.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "chinese_art_gallery";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
