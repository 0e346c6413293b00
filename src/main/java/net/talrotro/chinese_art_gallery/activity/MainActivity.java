/*
 * Hosts five pages in a ViewPager, with a row of five tab labels above them and a settings
 * control. onCreate binds the views, hands MainAdapter the title resources, and recolours the tabs
 * on every page change, so a swipe and a tab tap both end in setTab. A tap on a tab picks its page
 * by the tab's index in the bound list. That list must therefore keep the same order as
 * MainAdapter's pages and the names array.
 */
package net.talrotro.chinese_art_gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.talrotro.chinese_art_gallery.R;
import net.talrotro.chinese_art_gallery.adapter.MainAdapter;

/**
 * 主界面：五个页面，顶部标签切换页面，设置按钮进入设置
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_viewpager)
    ViewPager viewPager;
    /**
     * The order here is the page order: onClick finds the page with indexOf on this list, and
     * setTab colours the tabs by index.
     */
    @BindViews({R.id.tab_essence, R.id.tab_recent, R.id.tab_mylove, R.id.tab_historical, R.id.tab_save})
    List<TextView> tabs;
    @BindColor(R.color.tab_selected)
    int tab_selected;
    @BindColor(R.color.ink)
    int tab_normal;

    private MainActivity mActivity;
    /**
     * Tab titles in MainAdapter's page order.
     */
    private int[] names = {R.string.tab_essence, R.string.tab_recent, R.string.tab_mylove, R.string.tab_historical, R.string.tab_save};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; viewPager and tabs are null before it.
        ButterKnife.bind(this);
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), this, names));
        // A page-change listener sees swipes and the setCurrentItem calls from onClick alike, so
        // the tab colours follow the page whichever way it changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // The listener is added after the adapter is set, so the first page's tab is marked here
        // by hand.
        setTab(0);
        requstPermisstion(1);
    }

    /**
     * 标记当前页面的标签
     */
    private void setTab(int position) {
        // Every tab is recoloured, which clears the previous selection; a position outside 0 to 4
        // leaves all tabs in the normal colour.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? tab_selected : tab_normal);
        }
    }

    @OnClick({R.id.tab_essence, R.id.tab_recent, R.id.tab_mylove, R.id.tab_historical, R.id.tab_save, R.id.main_setting})
    public void onClick(View view) {
        if (view.getId() == R.id.main_setting) {
            // overridePendingTransition follows startActivity directly so that it applies to this
            // launch.
            startActivity(new Intent(mActivity, SettingActivity.class));
            mActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain_right);
        } else {
            // indexOf matches the clicked view against the bound TextViews by identity; only the
            // tab ids reach this branch, so tab_historical gives page 3.
            viewPager.setCurrentItem(tabs.indexOf(view));
        }
    }
}
