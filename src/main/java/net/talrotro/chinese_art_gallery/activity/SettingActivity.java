/*
 * Settings screen: shows the app version and the image cache size, and reacts to four taps: back,
 * about, clear cache and send feedback. onCreate binds the two labels through ButterKnife after
 * the layout is set, and creates a Handler whose messages come back to handleMessage on this
 * activity. onResume refills both labels each time the screen comes forward. The clear-cache
 * action hands that Handler to GlideCacheUtil, and a message with what 0 re-reads the size. The
 * feedback action builds a chooser of mail apps whose body starts with the version label's current
 * text.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.utils.GlideCacheUtil;
import net.talrotro.chinese_art_gallery.utils.Utils;

/**
 * 设置activity
 */
public class SettingActivity extends BaseActivity implements Handler.Callback {

    /**
     * Holds this same activity; it is used as the Context for resources, cache calls and intents.
     */
    private SettingActivity mActivity;
    public Handler mHandler;
    @BindView(R.id.setting_version)
    TextView version;
    @BindView(R.id.setting_cache)
    TextView cache;
    MyApplication myApplication;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        myApplication = MyApplication.getApplication(mActivity);
        // Registers this activity in the application-wide list held by MyApplication.
        MyApplication.activityList.add(mActivity);
        setContentView(R.layout.activity_setting);
        // ButterKnife.bind looks up views in the window, so it must run after setContentView;
        // until it runs, version and cache are null.
        ButterKnife.bind(this);
        // Created on the main thread, so handleMessage runs there and may touch the labels.
        mHandler = new Handler(this);
    }

    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate shows a current cache size when the user
        // returns from other screens.
        qure();
    }

    private void qure() {
        // Each label is a fixed string resource prefix followed by a live value, such as the size
        // text GlideCacheUtil reports.
        cache.setText(mActivity.getResources().getString(R.string.setting_clear1) + GlideCacheUtil.getInstance().getCacheSize(mActivity));
        version.setText(mActivity.getResources().getString(R.string.setting_version) + Utils.getAppVersionName(mActivity));
    }

    @OnClick({R.id.setting_black, R.id.setting_About, R.id.setting_clear, R.id.setting_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_black://返回
                finish();
                // Slides this screen out to the right, with no enter animation for the screen
                // beneath.
                mActivity.overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.setting_About://关于中华珍宝馆
                // The about screen opens only when Utils.isNotFastClick() returns true.
                if (Utils.isNotFastClick()) {
                    startActivity(new Intent(mActivity, AboutActivity.class));
                    mActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain_right);
                }
                break;
            case R.id.setting_clear://清除缓存
                // Clearing is handed mHandler; the label changes only when a message with what 0
                // reaches handleMessage.
                GlideCacheUtil.getInstance().clearImageAllCache(mActivity, mHandler);
                break;
            case R.id.setting_email://发送邮件
                sendFeedback(mActivity, myApplication);
                break;
            default:
                break;
        }
    }


    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 0 is acted on and any other message is ignored. Returning false tells the
        // Handler this callback did not consume the message, so the Handler's own handleMessage
        // still runs.
        if (msg.what == 0) {
            cache.setText(mActivity.getResources().getString(R.string.setting_clear1) + GlideCacheUtil.getInstance().getCacheSize(mActivity));
        }
        return false;
    }

    /**
     * 反馈邮件
     *
     * @param activity
     */
    @SuppressLint("DefaultLocale")
    public void sendFeedback(Activity activity, MyApplication myApplication) {
        // This intent is only used to ask the package manager which activities accept rfc822 mail;
        // it is never started itself.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        String[] receiver = {"support@app.example"};
        String[] askhelp = {"feedback-cc@app.example"};
        String[] mailcc = {""};
        // Reads the label text, so the body carries the prefix and version that qure wrote.
        String versioncode = version.getText().toString();
        String content = versioncode + " 反馈正文：\n\n\nfa";

        List<Intent> intentList = new ArrayList();
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                // Each candidate gets its own intent, pinned to its package by setPackage, so the
                // chooser lists only the matched apps.
                Intent emailintent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                emailintent.setType("plain/text");
                emailintent.putExtra(Intent.EXTRA_SUBJECT, "中华珍宝馆");

                // An app is kept when its package or activity name contains mail, or when its
                // package contains one of three other fixed fragments. Both names are lowercased
                // first, so the match ignores case.
                if ((info.activityInfo.packageName.toLowerCase().contains("mail") ||
                        info.activityInfo.name.toLowerCase().contains("mail")) ||
                        (info.activityInfo.packageName.toLowerCase().contains("inbox")) ||
                        (info.activityInfo.packageName.toLowerCase().contains("com.fsck.k9")) ||
                        (info.activityInfo.packageName.toLowerCase().contains("outlook"))) {
                    emailintent.putExtra(Intent.EXTRA_EMAIL, receiver);
                    emailintent.putExtra(Intent.EXTRA_CC, askhelp);
                    emailintent.putExtra(Intent.EXTRA_BCC, mailcc);
                    emailintent.putExtra(Intent.EXTRA_SUBJECT, "中华珍宝馆使用反馈");
                    emailintent.putExtra(Intent.EXTRA_TEXT, content);
                    emailintent.setPackage(info.activityInfo.packageName);
                    intentList.add(emailintent);
                }
            }
            // With no match, nothing is shown. Otherwise the first intent becomes the chooser's
            // main target and the rest are added as initial intents; for example, three matches
            // give one target plus two extra entries.
            if (intentList.size() > 0) {
                Intent chooserIntent = Intent.createChooser(intentList.remove(0), activity.getString(R.string.sendfeedback));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[] {}));
                activity.startActivityForResult(chooserIntent, 0x03);
            }
        }
    }
}
