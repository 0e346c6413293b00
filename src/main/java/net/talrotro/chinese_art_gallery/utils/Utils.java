package net.talrotro.chinese_art_gallery.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类
 */
public class Utils {

    /**
     * A tap within this many milliseconds of the last accepted one is dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }

    /**
     * The base URL for a host: the system property "baseurl." + host overrides it, so a run can
     * point the app at another server.
     */
    public static String baseUrl(String url) {
        return System.getProperty("baseurl." + url.substring(url.indexOf("://") + 3), url);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 字节转换为 GB、MB、KB
     */
    public static String byteConversionGBMBKB(double size) {
        double kb = 1024;
        if (size >= kb * kb * kb) {
            return String.format(Locale.US, "%.2fGB", size / (kb * kb * kb));
        } else if (size >= kb * kb) {
            return String.format(Locale.US, "%.2fMB", size / (kb * kb));
        } else if (size >= kb) {
            return String.format(Locale.US, "%.2fKB", size / kb);
        }
        return String.format(Locale.US, "%.0fB", size);
    }

    /**
     * Reads back the Timestamp text that DatebaseUtil stores, such as 2020-01-02 03:04:05.6.
     */
    public static Date getdate(String date) {
        return Timestamp.valueOf(date);
    }
}
