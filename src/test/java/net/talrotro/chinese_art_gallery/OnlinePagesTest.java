/*
 * Drives the four online pages of the main screen under Robolectric against the server TestSupport
 * starts on this test's temporary folder before each test and stops after it. Each test builds a
 * MainActivity, reaches a page by paging or by its tab, and waits until the page's list has
 * laid-out rows. It then compares visible text columns and checks the intent that a tap starts.
 * Some tests rewrite the file at TestSupport.data to change what the next load returns: one adds a
 * row before a refresh, and another makes every load fail. The fields activity and fragment are
 * filled by page and rows, and the tap checks and view lookups read them afterward.
 */
package net.talrotro.chinese_art_gallery;

import static java.util.Arrays.asList;
import static net.talrotro.chinese_art_gallery.TestSupport.column;
import static net.talrotro.chinese_art_gallery.TestSupport.pauseBeforeTap;
import static net.talrotro.chinese_art_gallery.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.activity.MainActivity;
import net.talrotro.chinese_art_gallery.dao.EssenceDao;
import net.talrotro.chinese_art_gallery.fragment.EssenceFragment;
import net.talrotro.chinese_art_gallery.fragment.HistoricalFragment;
import net.talrotro.chinese_art_gallery.fragment.MyLoveFragment;
import net.talrotro.chinese_art_gallery.fragment.RecentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class OnlinePagesTest {

    /**
     * A new root per test, so whatever the server keeps under it starts empty for every test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by page and by tests that build their own screen; assertTapOpensDetails reads the
     * started intent from it.
     */
    private MainActivity activity;
    /**
     * Set only by rows, and read by later lookups of the refresh layout and the panel views.
     */
    private Fragment fragment;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer(folder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /** Opens the main screen, goes to the page and waits for its list to show rows. */
    private RecyclerView page(int position, Class<? extends Fragment> type, int listId) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // Each page from 1 up to position is made current in turn. Position 0 skips the loop and
        // leaves the first page current, and position 3 visits pages 1, 2 and 3.
        for (int i = 1; i <= position; i++) {
            pager.setCurrentItem(i);
        }
        return rows(type, listId);
    }

    /** Waits for the list of the page on the main screen to show rows. */
    private RecyclerView rows(Class<? extends Fragment> type, int listId) throws Exception {
        // Looked up on each call, because tests that recreate or rebuild the main screen hold a
        // different activity and fragment.
        fragment = TestSupport.fragment(activity, type);
        final RecyclerView list = fragment.getView().findViewById(listId);
        // Waits for child views rather than adapter items, because the taps and column reads below
        // work on laid-out children.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each check sees only starts made
     * after the previous one. The tapped row must carry an EssenceDao with the given gallery id.
     */
    private void assertTapOpensDetails(RecyclerView list, int row, String galleryId) throws Exception {
        pauseBeforeTap();
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("shuhua", intent.getStringExtra("source"));
        assertEquals(galleryId, ((EssenceDao) intent.getSerializableExtra("EssenceDao")).getGalleryId());
    }

    @Test
    public void essencePageShowsEssencePaintingsReloadsOnPullAndOpensDetails() throws Exception {
        final RecyclerView list = page(0, EssenceFragment.class, R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Four items, but only the first three rows are compared by text.
        assertEquals(asList("清明上河图", "千里江山图", "富春山居图"), column(list, R.id.paintingName).subList(0, 3));
        assertEquals(asList("张择端", "王希孟", "黄公望"), column(list, R.id.Name).subList(0, 3));
        assertEquals(asList("北宋", "北宋", "元"), column(list, R.id.age).subList(0, 3));
        assertEquals(asList("一级", "一级", "一级"), column(list, R.id.overallLevel).subList(0, 3));
        // The Collection marker is shown on the first row and hidden on the second, so its
        // visibility is set per item.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.Collection).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.Collection).getVisibility());

        Gson gson = new Gson();
        // Sets the essence flag on painting p008 in the data file, then pulls to refresh. The
        // count moving from 4 to 5 shows that the refresh fetches the data again instead of
        // reusing the first answer.
        JsonArray paintings = gson.fromJson(new String(Files.readAllBytes(TestSupport.data), StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement p : paintings) {
            if (p.getAsJsonObject().get("_id").getAsString().equals("p008")) p.getAsJsonObject().addProperty("essence", true);
        }
        Files.write(TestSupport.data, paintings.toString().getBytes(StandardCharsets.UTF_8));
        ((RefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        pauseBeforeTap();
        assertNull(TestSupport.longPress(activity, list.getChildAt(0)));
        // Row 1 is the second essence painting, p002.
        assertTapOpensDetails(list, 1, "p002");
    }

    @Test
    public void recentPageShowsAllPaintingsNewestFirstAndOpensDetails() throws Exception {
        RecyclerView list = page(1, RecentFragment.class, R.id.recyclerView);
        // All 8 paintings are listed. Row 0, the first title, is p007.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(asList("韩熙载夜宴图", "富春山居图", "千里江山图"), column(list, R.id.paintingName).subList(0, 3));
        assertTapOpensDetails(list, 0, "p007");
    }

    @Test
    public void myLovePageShowsMarkedPaintingsAndOpensDetails() throws Exception {
        RecyclerView list = page(2, MyLoveFragment.class, R.id.recyclerView);
        // Four marked paintings; row 1 is p003.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(asList("千里江山图", "溪山行旅图", "墨梅图"), column(list, R.id.paintingName).subList(0, 3));
        assertTapOpensDetails(list, 1, "p003");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historicalPageListsPeriodsAndAuthorsPinsHeaderAndOpensPaintings() throws Exception {
        final RecyclerView list = page(3, HistoricalFragment.class, R.id.recycler_linear);
        // The 12 rows mix period headers with author rows. A header has only the title text and an
        // author has only the content text, so column gives null for the other one. For example,
        // index 0 is the 北宋 header, indexes 1 to 3 are its authors, and index 4 opens 元.
        assertEquals(12, list.getAdapter().getItemCount());
        List<String> headers = column(list, R.id.text_adapter_title_name);
        List<String> authors = column(list, R.id.text_adapter_content_name);
        assertEquals(asList("北宋", null, null, null, "元"), headers.subList(0, 5));
        assertEquals(asList(null, "张择端", "王希孟", "范宽", null), authors.subList(0, 5));

        // An author row at the top: the decoration still draws the period's dark header there.
        list.scrollBy(0, 60);
        // Scrolling requests a layout. Waiting for it to finish makes the drawn bitmap match the
        // scrolled position.
        waitFor(() -> !list.isLayoutRequested());
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        assertEquals(0xFF222222, bitmap.getPixel(list.getWidth() - 2, 2));
        // Scrolls back so that child 2 is again the 王希孟 row that the tap below uses.
        list.scrollBy(0, -60);
        waitFor(() -> !list.isLayoutRequested());

        // The panel that lists one author's paintings. Tapping an author name opens it, shows the
        // author's name in age_text, fills author_list and gives the tapped row the itembackgroud
        // color.
        final View panel = fragment.getView().findViewById(R.id.recycler_linear1);
        list.getChildAt(2).findViewById(R.id.text_adapter_content_name).performClick();
        final RecyclerView paintings = fragment.getView().findViewById(R.id.author_list);
        waitFor(() -> panel.getVisibility() == View.VISIBLE && paintings.getChildCount() > 0);
        assertEquals("王希孟", ((TextView) fragment.getView().findViewById(R.id.age_text)).getText().toString());
        assertEquals(asList("千里江山图"), column(paintings, R.id.text_adapter_content_name));
        assertEquals(activity.getResources().getColor(R.color.itembackgroud), ((ColorDrawable) list.getChildAt(2).getBackground()).getColor());

        pauseBeforeTap();
        assertNull(TestSupport.longPress(activity, paintings.getChildAt(0)));
        pauseBeforeTap();
        paintings.getChildAt(0).performClick();
        // Paintings in the panel start details with plain age, author and painting strings and
        // source "historical", not a serialized record.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("historical", intent.getStringExtra("source"));
        assertEquals(asList("北宋", "王希孟", "千里江山图"), asList(intent.getStringExtra("age"), intent.getStringExtra("author"), intent.getStringExtra("painting")));

        // A smooth scroll of the period list closes the panel again.
        list.smoothScrollBy(0, 100);
        waitFor(() -> panel.getVisibility() == View.GONE);
    }

    @Test
    public void essenceAndHistoricalPagesHideTheirListsWhenTheServerAnswersAnError() throws Exception {
        // The file is made invalid before the screen is built, so the first load of both pages
        // fails. Each check waits only for an adapter to appear, then expects it empty and the
        // list hidden.
        Files.write(TestSupport.data, "not json".getBytes(StandardCharsets.UTF_8));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = TestSupport.fragment(activity, EssenceFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());

        // The historical page is reached through its tab here, not by paging.
        TestSupport.click(activity, R.id.tab_historical);
        final RecyclerView periods = TestSupport.fragment(activity, HistoricalFragment.class).getView().findViewById(R.id.recycler_linear);
        waitFor(() -> periods.getAdapter() != null);
        assertEquals(0, periods.getAdapter().getItemCount());
        assertEquals(View.GONE, periods.getVisibility());
    }

    @Test
    public void essencePageLoadsWhenShownAfterTheScreenCameBackOnAnotherTab() throws Exception {
        // Recreated while the recent tab is current, so the essence page comes back without being
        // shown. Switching to it afterward must still load its 4 rows.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(controller.get(), R.id.tab_recent);
        controller.recreate();
        activity = controller.get();
        TestSupport.click(activity, R.id.tab_essence);
        assertEquals(4, rows(EssenceFragment.class, R.id.recyclerView).getAdapter().getItemCount());

        // A page that came back hidden and was never shown leaves a later main screen's page alone.
        TestSupport.click(activity, R.id.tab_recent);
        // The recreated screen is taken through pause, stop and destroy before a new MainActivity
        // is built, whose page must load on its own.
        controller.recreate().pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, rows(EssenceFragment.class, R.id.recyclerView).getAdapter().getItemCount());
    }

    /**
     * A first main screen goes to the tab beside the page, so the page is made but not shown, and
     * closes; a second main screen then opens the page straight from its tab.
     */
    private RecyclerView openFromTabAfterAnEarlierScreenMadeItUnseen(int tabBeside, int tab, Class<? extends Fragment> type, int listId) throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(first.get(), tabBeside);
        // Called only to confirm that the page exists in the first screen; the result is dropped.
        TestSupport.fragment(first.get(), type);
        // The first screen is fully destroyed before the second one is built.
        first.pause().stop().destroy();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(activity, tab);
        return rows(type, listId);
    }

    @Test
    public void myLoveAndHistoricalPagesLoadWhenALaterMainScreenOpensThemFromTheirTab() throws Exception {
        // tab_recent sits beside my love, and tab_mylove beside historical.
        RecyclerView myLove = openFromTabAfterAnEarlierScreenMadeItUnseen(R.id.tab_recent, R.id.tab_mylove, MyLoveFragment.class, R.id.recyclerView);
        assertEquals(asList("千里江山图", "溪山行旅图", "墨梅图"), column(myLove, R.id.paintingName).subList(0, 3));
        RecyclerView historical = openFromTabAfterAnEarlierScreenMadeItUnseen(R.id.tab_mylove, R.id.tab_historical, HistoricalFragment.class, R.id.recycler_linear);
        assertEquals(asList("北宋", null), column(historical, R.id.text_adapter_title_name).subList(0, 2));
    }
}
