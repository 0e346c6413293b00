/*
 * Shows the about screen: an indented intro paragraph and two lines of text that act as links,
 * each opening a web page in whatever app handles ACTION_VIEW and logging a MobclickAgent event on
 * tap. ButterKnife.bind fills the views and the link color after the layout is set, and every
 * later step in onCreate relies on them. Every resume logs another event, and the back view closes
 * the screen with a slide-to-the-right exit animation.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.talrotro.chinese_art_gallery.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.text_website)
    TextView text_website;
    @BindView(R.id.text_weibo)
    TextView text_weibo;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    /**
     * Same object as this; the anonymous span classes below use it because inside them this means
     * the span itself.
     */
    private AboutActivity mActivity;
    @BindColor(R.color.detailslike)
    int webcolor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        MyApplication.activityList.add(mActivity);
        setContentView(R.layout.activity_about);
        // Binding searches the window's views, so it has to come after setContentView; it also
        // sets webcolor, which the color spans read a few lines later.
        ButterKnife.bind(this);
        // The two full-width spaces indent the first line of the paragraph.
        text3.setText("　　"+mActivity.getResources().getString(R.string.about_text3));
        SpannableString linkText1 = new SpannableString(mActivity.getResources().getString(R.string.website));
        // The span covers the whole string, so a tap anywhere on the text opens the page, but only
        // once the movement method is installed further down.
        linkText1.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            MobclickAgent.onEvent(mActivity,"JumpToWebsite");
            Uri webpage = Uri.parse("https://art-gallery.example/");
            Context context = view.getContext();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, webpage);
            // This is the same extra a plain URLSpan sets, naming this app to the browser so it
            // can reuse one window for links coming from it.
            browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            // If no app can show the page, the exception is caught and only logged, so the tap
            // does nothing visible.
            try {
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Log.w("URLSpan", "Actvity was not found for intent, " + browserIntent.toString());
            }
        }
        }, 0, linkText1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        linkText1.setSpan(new ForegroundColorSpan(webcolor), 0, linkText1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        text_website.setText(linkText1);

        SpannableString linkText2 = new SpannableString(mActivity.getResources().getString(R.string.weibo));
        linkText2.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            MobclickAgent.onEvent(mActivity,"JumpToWeibo");
            Uri weibopage = Uri.parse("https://weibo.com/u/1000000000");
            Context context = view.getContext();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, weibopage);
            browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            try {
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Log.w("URLSpan", "Actvity was not found for intent, " + browserIntent.toString());
            }
        }
        }, 0, linkText2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText2.setSpan(new ForegroundColorSpan(webcolor), 0, linkText2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        text_weibo.setText(linkText2);
        // Without LinkMovementMethod the TextViews never pass touches to their ClickableSpans, so
        // neither onClick would run.
        text_website.setMovementMethod(LinkMovementMethod.getInstance());
        text_weibo.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen from another screen or app counts
        // again.
        MobclickAgent.onEvent(mActivity,"AboutUs");
    }

    @OnClick({R.id.about_black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_black:
                finish();
                // Called right after finish so that the screen below gets no enter animation and
                // this one slides out to the right.
                mActivity.overridePendingTransition(0, R.anim.base_slide_right_out);

                break;
        }
    }
}
