/*
 * Base for the app's screens: it hides the title bar, records each created screen in
 * MyApplication's static list and current-activity field, and reports resume and pause to
 * MobclickAgent. It also runs runtime permission requests. requstPermisstion stores the chosen
 * permission set's index in the application object and then asks for that set.
 * onRequestPermissionsResult reads the index back; for set 1 it records the outcome in
 * isrequestCheck1, and on a refusal the user may still revisit, it shows a non-cancelable dialog
 * that either closes the screen or asks again. Subclasses must call super.onCreate before
 * setContentView.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.utils.LogUtils;

public class BaseActivity extends FragmentActivity{

    /**
     * Written by onRequestPermissionsResult for the storage request (index 1): true when granted,
     * false when refused.
     */
    public boolean isrequestCheck1 = false;
    public boolean isrequestCheck2 = false;
    public boolean isrequestCheck3 = false;
    public boolean isrequestCheck4 = false;
    /**
     * All permission sets share this one code, so the index kept in MyApplication is what tells
     * their results apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    // for sdcard
    private static String[] PERMISSION1 = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, };
    // for sdcard \ camera
    private static String[] PERMISSION2 = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, };
    // for contacts
    private static String[] PERMISSION3 = new String[] {
            Manifest.permission.READ_CONTACTS, };
    // for call
    private static String[] PERMISSION4 = new String[] {
            Manifest.permission.CALL_PHONE, };

    private static String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,

    };
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    private Activity activity;

    /**
     * Holds the index of the last requested permission set between the request and its result.
     */
    MyApplication mapp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set; subclasses call
        // setContentView after super.onCreate, which keeps that order.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activity = this;
        mapp = MyApplication.getApplication(activity);
        // MyApplication.activity ends up pointing at the most recently created screen, while
        // activityList gains one entry per creation.
        MyApplication.activity = this;
        MyApplication.activityList.add(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call below, so analytics sees each visible stretch
        // of every subclass that calls super.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 根据用户传入的值，申请相应的权限
     * 
     * @param permissionsIndex
     */
    public void requstPermisstion(int permissionsIndex) {
        // 1,先把传的值赋给老大，让老大记住用户要干嘛
        mapp.setPermissions_index(permissionsIndex);
        // 2,老大判断用户传入的值，去做相关的事情
        if (permissionsIndex == 1) {
        	LogUtils.e("requstPermisstion");
            ActivityCompat.requestPermissions(activity, PERMISSION1,
                    PERMISSION_REQUEST_CODE);
        } else if (permissionsIndex == 2) {
            ActivityCompat.requestPermissions(activity, PERMISSION2,
                    PERMISSION_REQUEST_CODE);
        } else if (permissionsIndex == 3) {
            ActivityCompat.requestPermissions(activity, PERMISSION3,
                    PERMISSION_REQUEST_CODE);
        } else if (permissionsIndex == 4) {
            ActivityCompat.requestPermissions(activity, PERMISSION4,
                    PERMISSION_REQUEST_CODE);
        } else {
            // Any index other than 1 to 4, such as 0 or 5, falls through to mPermissionList, which
            // asks for storage and phone calls together.
            ActivityCompat.requestPermissions(this, mPermissionList,
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 判断用户给权限后的执行结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {

        // Only a result for set 1 changes anything here; for other indexes this method does
        // nothing with the result.
        if (mapp.getPermissions_index() == 1) {
            // sdcard 权限
            if (requestCode == PERMISSION_REQUEST_CODE
                    && hasAllPermissionGranted(grantResults)) {
            	LogUtils.e("requstPermisstion22222222");
                // success
                isrequestCheck1 = true;
            } else {
            	LogUtils.e("requstPermisstion3333333");
                // failed
                isrequestCheck1 = false;
                // shouldShowRequestPermissionRationale is false once the user has chosen not to be
                // asked again, so the retry dialog appears only while asking again can still bring
                // up the system prompt.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showCancelPermissionDialog();
                }
            }
        }
    }


    /**
     * 拒绝权限对话框
     */
    private void showCancelPermissionDialog() {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(activity);

        alertbuilder.setMessage(R.string.string_areyousure);
        alertbuilder.setNegativeButton(R.string.deny, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 关闭页面
                finish();
            }
        });

        // Try again goes back through requstPermisstion(1), so its answer arrives in
        // onRequestPermissionsResult again and another refusal can bring this dialog back.
        alertbuilder.setPositiveButton(R.string.tryagain, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requstPermisstion(1);
            }
        });

        // 设置点击返回键不能取消
        alertbuilder.setCancelable(false);
        // Skips showing the dialog when the screen is already closing, since a dialog needs a live
        // window.
        if (!activity.isFinishing()) {
            alertbuilder.show();
        }
    }

    /**
     * 拒绝错误弹出提示
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(activity);

        if (mapp.getPermissions_index() == 1) {
            alertbuilder.setMessage(R.string.string_help_text1);
        } else if (mapp.getPermissions_index() == 2) {
            alertbuilder.setMessage(R.string.string_help_text2);
        } else if (mapp.getPermissions_index() == 3) {
            alertbuilder.setMessage(R.string.string_help_text3);
        } else if (mapp.getPermissions_index() == 4) {
            alertbuilder.setMessage(R.string.string_help_text4);
        }

        alertbuilder.setNegativeButton(R.string.notnow, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // sdcard 权限被拒时关闭页面
                if (mapp.getPermissions_index() == 1) {
                    finish();
                }
            }
        });

        alertbuilder.setPositiveButton(R.string.gotosettints, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse(PACKAGE_URL_SCHEME + activity.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });

        // 设置点击返回键不能取消
        alertbuilder.setCancelable(false);
        if (!activity.isFinishing()) {
            alertbuilder.show();
        }

    }

    /**
     * 权限判断
     *
     * @param grantResults grantResults
     * @return true if every permission was granted, false if any was denied or none came back
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        // With grantResults {0, -1}, granted then denied, the loop meets -1 and the result is
        // false; an empty array never enters the loop and stays false.
        boolean hasPermission = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

}
