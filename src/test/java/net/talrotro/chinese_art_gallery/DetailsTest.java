/*
 * Robolectric tests for the painting details screen. They run against a local test server that
 * TestSupport starts in a temporary folder before each test and stops after it. Each test reaches
 * the screen either by tapping a row on the essence page or through historical extras. The tests
 * check the loaded page URL, the info text, the like icon and the saved state in the app's shared
 * database. They also cover tap handling on the web view, the switching between panels, and which
 * share rows launch an app.
 */
package net.talrotro.chinese_art_gallery;

import static net.talrotro.chinese_art_gallery.TestSupport.pauseBeforeTap;
import static net.talrotro.chinese_art_gallery.TestSupport.click;
import static net.talrotro.chinese_art_gallery.TestSupport.text;
import static net.talrotro.chinese_art_gallery.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.activity.MainActivity;
import net.talrotro.chinese_art_gallery.activity.MyApplication;
import net.talrotro.chinese_art_gallery.database.DatebaseUtil;
import net.talrotro.chinese_art_gallery.fragment.EssenceFragment;
import net.talrotro.chinese_art_gallery.fragment.LikeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The app's shared DatebaseUtil, read directly to check the saved state without going through
     * the UI.
     */
    private DatebaseUtil db;

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer(folder.getRoot().toPath());
        // Taken from the running Application, so it is the same instance the activities write to.
        db = ((MyApplication) RuntimeEnvironment.getApplication()).getDateBaseUtil();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer();
    }

    /** Taps the row on the essence page, opens the details screen it asks for and waits for the painting's info. */
    private DetailsActivity openFromEssenceRow(int row) throws Exception {
        // setup drives the activity to resumed, so the pager and its first page fragment exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = TestSupport.fragment(main, EssenceFragment.class).getView().findViewById(R.id.recyclerView);
        // Rows appear only after the essence list arrives from the test server.
        waitFor(() -> list.getChildCount() > 0);
        pauseBeforeTap();
        list.getChildAt(row).performClick();
        // Robolectric records started activities instead of launching them, so the intent from the
        // row tap is built into a DetailsActivity here.
        return showInfo(Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    private static DetailsActivity showInfo(DetailsActivity details) throws Exception {
        final View panel = details.findViewById(R.id.layout_1);
        // The action panel layout_1 becomes visible once the painting info is in, which is taken
        // as the screen being ready.
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        return details;
    }

    private static int likeIcon(Activity activity) {
        // Returns the drawable resource the like icon was created from, so the saved and unsaved
        // states can be told apart by resource id.
        return shadowOf(activity.findViewById(R.id.like_image).getBackground()).getCreatedFromResId();
    }

    /**
     * A down and an up at the same point, 50 ms apart, make a tap with no movement and no second
     * pointer.
     */
    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void detailsFromAListRowLoadThePaintingAndShowItsInfoAndSavedState() throws Exception {
        DetailsActivity details = openFromEssenceRow(0);
        WebView webView = details.findViewById(R.id.webview);
        // The page URL carries uuid p001 from the first essence row; the rest of the query is not
        // checked.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://gallery.example/imglite.html?uuid=p001&"));
        assertEquals("清明上河图", text(details, R.id.text_paintingName));
        assertEquals("北宋", text(details, R.id.text_age));
        assertEquals("张择端", text(details, R.id.text_author));
        assertEquals("描绘北宋都城汴京清明时节的市井风貌。", text(details, R.id.text_des));
        assertEquals(R.drawable.detail_bg, likeIcon(details));

        // Liking here and then reopening the same row must show the saved icon, because the state
        // lives in the shared database.
        click(details, R.id.like_line);
        assertEquals(R.drawable.likesave_bg, likeIcon(openFromEssenceRow(0)));
    }

    @Test
    public void detailsFromTheHistoricalPageFetchThePaintingThePageNames() throws Exception {
        // Historical extras name the period, author and painting instead of giving a uuid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("source", "historical").putExtra("age", "北宋").putExtra("author", "王希孟").putExtra("painting", "千里江山图");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        WebView webView = details.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://gallery.example/outline/北宋/王希孟/千里江山图?"));

        // The WebViewClient is driven by hand because Robolectric loads no page; a finished page
        // makes the screen ask the page for its uuid.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:PG.state.uuid", shadowOf(webView).getLastEvaluatedJavascript());
        // The callback value is a JSON string with its quotes, as evaluateJavascript reports it.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"p002\"");
        showInfo(details);
        assertEquals("千里江山图", text(details, R.id.text_paintingName));
        assertEquals("王希孟", text(details, R.id.text_author));

        // A page whose painting the server does not have keeps the info shown.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"p999\"");
        // Waits for the server's answer about p999, so the assertion after it sees the screen
        // after that answer rather than before it.
        TestSupport.waitForAnswers();
        assertEquals("千里江山图", text(details, R.id.text_paintingName));
    }

    @Test
    public void detailsWithoutExtrasOrWithAnUnknownSourceCloseAtOnce() {
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        // Both a bare intent and one with an unknown source value must make the activity finish
        // during create.
        for (Intent intent : new Intent[]{bare, new Intent(bare).putExtra("source", "search")}) {
            ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).create();
            assertTrue(controller.get().isFinishing());
            // Destroying the activity releases it before the next case runs.
            controller.destroy();
        }
    }

    @Test
    public void tapsTogglePanelsAndRowsOpenTextShareAndBack() throws Exception {
        DetailsActivity details = openFromEssenceRow(0);
        View webView = details.findViewById(R.id.webview);
        View actions = details.findViewById(R.id.layout_1);

        tap(webView);
        // A single tap hides the action panel only after 500 ms: it is still shown at 499 ms and
        // gone at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, actions.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, actions.getVisibility());

        // Two taps 100 ms apart form a double tap, which must not toggle the panel; it is still
        // gone 600 ms later.
        tap(webView);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        tap(webView);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, actions.getVisibility());

        // A later single tap toggles the panel back to visible.
        tap(webView);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, actions.getVisibility());

        // The text row and the share row each show their own panel and hide the panel shown
        // before.
        click(details, R.id.text_line);
        assertEquals(View.VISIBLE, details.findViewById(R.id.text_details_relativelayout).getVisibility());
        assertEquals(View.GONE, actions.getVisibility());
        click(details, R.id.share_line);
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_2).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.text_details_relativelayout).getVisibility());
        click(details, R.id.fanhui);
        assertTrue(details.isFinishing());
    }

    @Test
    public void likeRowSavesAndUnsavesAndTheSavedPageFollows() throws Exception {
        DetailsActivity details = openFromEssenceRow(2);
        click(details, R.id.like_line);
        // Saving writes isSaved 0 for p004 and unsaving below writes 1, so in this database 0
        // means saved.
        assertEquals(0, db.getAllLikeSaveid("p004").getIsSaved());
        assertEquals(R.drawable.likesave_bg, likeIcon(details));

        // Page 4 is the saved page, and LikeFragment must then list the one painting saved above.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.main_viewpager)).setCurrentItem(4);
        final View page = TestSupport.fragment(controller.get(), LikeFragment.class).getView();
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("富春山居图", ((TextView) list.getChildAt(0).findViewById(R.id.paintingName)).getText().toString());

        click(details, R.id.like_line);
        assertEquals(1, db.getAllLikeSaveid("p004").getIsSaved());
        assertEquals(R.drawable.detail_bg, likeIcon(details));
        // Pausing and resuming the main screen makes the saved page reload; with nothing saved, it
        // shows its empty view instead of the list.
        controller.pause().resume();
        waitFor(() -> page.findViewById(R.id.save_epty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void shareRowsSendThePaintingToInstalledAppsOnly() throws Exception {
        DetailsActivity details = openFromEssenceRow(0);
        // Only the weixin package is installed, so the three weixin rows share to it and the qq
        // and sina rows start nothing.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(details.getPackageManager()).installPackage(weixin);

        for (int row : new int[]{R.id.weixinfriend_line, R.id.weixinclub_line, R.id.weixinsave_line}) {
            click(details, row);
            Intent sent = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.tencent.mm", sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("清明上河图 "));
            // The text is the name, author and period, followed by the same page URL the web view
            // loaded.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("清明上河图 作者：张择端 年代：北宋\nhttps://gallery.example/imglite.html?uuid=p001&"));
        }
        // Drains any remaining recorded intents so that the null check below sees only what the qq
        // and sina rows start.
        while (shadowOf(details).getNextStartedActivity() != null) {
            // drops the screens started before
        }
        click(details, R.id.qq_line);
        click(details, R.id.sina_line);
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
