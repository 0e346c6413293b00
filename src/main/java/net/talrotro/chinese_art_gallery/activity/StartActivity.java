/*
 * Entry activity: when it is not the root of its task it just closes, otherwise it opens
 * LogoActivity and then closes itself.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 启动项
 */

public class StartActivity extends BaseActivity {

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isTaskRoot()){
            finish();
            return;
        }else {
            Intent intent=new Intent(this,LogoActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
