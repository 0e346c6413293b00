package net.talrotro.chinese_art_gallery.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.talrotro.chinese_art_gallery.database.DatebaseUtil;

/**
 * The app's Application. Keeps the screens that were opened, the permission index BaseActivity
 * asked for last, and the one DatebaseUtil that every screen shares.
 */
public class MyApplication extends Application {

    public static List<Activity> activityList = new ArrayList<>();
    /**
     * The most recently created screen, set by BaseActivity.
     */
    public static Activity activity;

    private int permissions_index;
    private DatebaseUtil datebaseUtil;

    public static MyApplication getApplication(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opened here, on the main thread, so LikeFragment's worker thread never creates a second
        // connection.
        datebaseUtil = new DatebaseUtil(this, getSharedPreferences("chinese_art_gallery", MODE_PRIVATE));
    }

    public DatebaseUtil getDateBaseUtil() {
        return datebaseUtil;
    }

    public int getPermissions_index() {
        return permissions_index;
    }

    public void setPermissions_index(int permissions_index) {
        this.permissions_index = permissions_index;
    }
}
