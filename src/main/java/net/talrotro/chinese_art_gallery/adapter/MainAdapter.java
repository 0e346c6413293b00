/*
 * Supplies the pages of a fragment pager, mapping positions 0 to 4 to EssenceFragment,
 * RecentFragment, MyLoveFragment, HistoricalFragment and LikeFragment. getItem creates each
 * fragment the first time its position is requested and keeps it in a field, so later requests for
 * that position return the same instance. getCount fixes the page count at five.
 */
package net.talrotro.chinese_art_gallery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.talrotro.chinese_art_gallery.fragment.EssenceFragment;
import net.talrotro.chinese_art_gallery.fragment.HistoricalFragment;
import net.talrotro.chinese_art_gallery.fragment.LikeFragment;
import net.talrotro.chinese_art_gallery.fragment.MyLoveFragment;
import net.talrotro.chinese_art_gallery.fragment.RecentFragment;
import net.talrotro.chinese_art_gallery.utils.LogUtils;

public class MainAdapter extends FragmentPagerAdapter {
    private Context context;
    private int[] names;
    private EssenceFragment essenceFragment;
    private RecentFragment recentFragment;
    private MyLoveFragment myLoveFragment;
    private HistoricalFragment historicalFragment;
    private LikeFragment likeFragment;


    public MainAdapter(FragmentManager fm, Context context, int[] names) {
        super(fm);
        this.context = context;
        this.names = names;
    }

    /**
     * 根据position返回相应的Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // fragment stays null for any position outside 0 to 4, and that null is what gets
        // returned; getCount keeps the pager inside that range.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Creation is lazy: the first call for position 0 builds an EssenceFragment, and a
                // second call for 0 returns that same object.
                if(essenceFragment==null) {
                    essenceFragment = new EssenceFragment();
                }
                fragment = essenceFragment;
                break;
            case 1:
                if(recentFragment==null) {
                    recentFragment = new RecentFragment();
                }
                fragment = recentFragment;
                break;

            case 2:
                if(myLoveFragment==null) {
                    myLoveFragment = new MyLoveFragment();
                }
                fragment = myLoveFragment;
                break;
            case 3:
                if(historicalFragment==null) {
                    historicalFragment = new HistoricalFragment();
                }
                fragment = historicalFragment;
                break;
            case 4:
                if(likeFragment==null) {
                    likeFragment = new LikeFragment();
                }
                fragment = likeFragment;
                break;

        }
        LogUtils.e("fragment:"+fragment);
        return fragment;
    }

    /**
     * 返回要滑动的Item的个数
     */
    @Override
    public int getCount() {
        // This count must match the cases in getItem; raising it without adding a case would make
        // getItem return null for the new position.
        return 5;
    }
}
