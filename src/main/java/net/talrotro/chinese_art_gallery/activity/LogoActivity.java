package net.talrotro.chinese_art_gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import net.talrotro.chinese_art_gallery.R;

/**
 * 启动页，短暂延时后进入主界面
 *
 */
public class LogoActivity extends BaseActivity {

    private LogoActivity mActivity;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so each return to this screen schedules the jump again.
        runOnresumeMethods();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A jump still pending when the screen is left is dropped; onResume schedules a new one.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 在 onResume 方法时调用的方法，延时 600 毫秒后跳转到主界面
     */
    private void runOnresumeMethods() {
        // Created on the main thread, so the Runnable runs on the UI thread.
        handler = new Handler();

        Runnable rn = new Runnable() {

            @Override
            public void run() {
                // 方法区间：UI线程
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                // finish() right after startActivity keeps this screen off the back stack, so Back
                // from MainActivity does not return here.
                finish();
            }
        };

        // The Runnable fires after a 600 ms splash delay.
        handler.postDelayed(rn, 600);
    }

}
