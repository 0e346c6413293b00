/*
 * Tests SearchAdapter and HotSearchAdapter on their own, in views built in the test with no
 * activity. layOut measures and places each view at a fixed 480 by 800 so that rows exist as
 * children. The search part checks text columns and that tap and long-press callbacks report row
 * positions in order. The hot-search part checks one row per word, and a count of 0 when the
 * adapter is given null.
 */
package net.talrotro.chinese_art_gallery;

import static java.util.Arrays.asList;
import static net.talrotro.chinese_art_gallery.TestSupport.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.talrotro.chinese_art_gallery.adapter.HotSearchAdapter;
import net.talrotro.chinese_art_gallery.adapter.SearchAdapter;
import net.talrotro.chinese_art_gallery.dao.EssenceDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The gallery id is derived from the name, for example "p-清明上河图". A null snapUrl covers a row
     * with no image address.
     */
    private static EssenceDao painting(String name, String author, String age, String snapUrl) {
        EssenceDao painting = new EssenceDao();
        painting.setGalleryId("p-" + name);
        painting.setPaintingName(name);
        painting.setAuthor(author);
        painting.setAge(age);
        painting.setSnapUrl(snapUrl);
        return painting;
    }

    /**
     * Without a measure and layout pass, RecyclerView and ListView create no child views, so
     * getChildAt and column would find nothing.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void searchRowsShowTheirPaintingsAndReportTapsAndHotWordsShowOneRowEach() {
        SearchAdapter search = new SearchAdapter(context, new ArrayList<>(asList(
                painting("清明上河图", "张择端", "北宋", "/snap/p001.jpg"),
                painting("富春山居图", "黄公望", "元", null))));
        final List<String> reported = new ArrayList<>();
        search.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reported.add("tap " + position);
            }

            @Override
            public void OnItemLongClickListener(View v, int position) {
                reported.add("long " + position);
            }
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(search);
        layOut(list);
        assertEquals(asList("清明上河图", "富春山居图"), column(list, R.id.paintingName));
        assertEquals(asList("张择端", "黄公望"), column(list, R.id.Name));
        assertEquals(asList("北宋", "元"), column(list, R.id.age));
        // Row 1 is tapped first and row 0 is long-pressed second. reported keeps that order.
        list.getChildAt(1).performClick();
        // A long press is taken whole, so no tap follows it when the finger lifts.
        assertTrue(list.getChildAt(0).performLongClick());
        // Exactly one entry for each gesture, in the order they happened.
        assertEquals(asList("tap 1", "long 0"), reported);

        List<String> words = asList("山水", "花鸟", "人物");
        ListView hot = new ListView(context);
        hot.setAdapter(new HotSearchAdapter(context, new ArrayList<>(words)));
        layOut(hot);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            shown.add(((TextView) hot.getChildAt(i).findViewById(R.id.hottext)).getText().toString());
        }
        assertEquals(words, shown);
        // A null word list gives a count of 0 rather than an exception.
        assertEquals(0, new HotSearchAdapter(context, null).getCount());
    }
}
