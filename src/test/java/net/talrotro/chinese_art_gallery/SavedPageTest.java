/*
 * Checks the saved page, the fifth pager page and a LikeFragment, against the app's own database.
 * It first shows the empty state, then rows inserted directly through DatebaseUtil and reloaded by
 * a pause and resume. It then checks a tap that opens details and two long presses, where the
 * dialog button chosen decides whether a record is deleted. like builds the records, and answer
 * clicks a dialog button and drains the main looper.
 */
package net.talrotro.chinese_art_gallery;

import static java.util.Arrays.asList;
import static net.talrotro.chinese_art_gallery.TestSupport.column;
import static net.talrotro.chinese_art_gallery.TestSupport.pauseBeforeTap;
import static net.talrotro.chinese_art_gallery.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Date;

import net.talrotro.chinese_art_gallery.activity.DetailsActivity;
import net.talrotro.chinese_art_gallery.activity.MainActivity;
import net.talrotro.chinese_art_gallery.activity.MyApplication;
import net.talrotro.chinese_art_gallery.dao.LikeDao;
import net.talrotro.chinese_art_gallery.database.DatebaseUtil;
import net.talrotro.chinese_art_gallery.fragment.LikeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedPageTest {

    /**
     * Every record gets level "二级". isSaved and isCollection are int flags, and time becomes
     * updateTime, which sets the list order.
     */
    private static LikeDao like(String id, String name, String author, String age, int isSaved, int isCollection, long time) {
        LikeDao like = new LikeDao();
        like.setGalleryId(id);
        like.setPaintingName(name);
        like.setAuthor(author);
        like.setAge(age);
        like.setOverallLevel("二级");
        like.setIsSaved(isSaved);
        like.setIsCollection(isCollection);
        like.setUpdateTime(new Date(time));
        return like;
    }

    /**
     * Idles the main looper after the click so that the button's effect on the database and the
     * adapter has happened before the asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedPageListsSavedPaintingsNewestFirstOpensAndDeletesThem() throws Exception {
        DatebaseUtil db = ((MyApplication) RuntimeEnvironment.getApplication()).getDateBaseUtil();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.main_viewpager)).setCurrentItem(4);
        final View page = TestSupport.fragment(activity, LikeFragment.class).getView();
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        // With nothing stored, the empty view is shown and the list is hidden.
        waitFor(() -> page.findViewById(R.id.save_epty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        db.insertLikeSave(like("p003", "溪山行旅图", "范宽", "北宋", 0, 1, 1000));
        db.insertLikeSave(like("p005", "鹊华秋色图", "赵孟頫", "元", 0, 0, 2000));
        // Three records are inserted but only two are shown. p008, with isSaved 1, is left out.
        // The other two come newest first: p005 (time 2000) above p003 (time 1000).
        db.insertLikeSave(like("p008", "步辇图", "阎立本", "唐", 1, 0, 3000));
        // Pausing and resuming the screen is what makes the page read the database again here.
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.save_epty).getVisibility());
        assertEquals(asList("鹊华秋色图", "溪山行旅图"), column(list, R.id.paintingName));
        assertEquals(asList("赵孟頫", "范宽"), column(list, R.id.Name));
        assertEquals(asList("元", "北宋"), column(list, R.id.age));
        assertEquals(asList("二级", "二级"), column(list, R.id.overallLevel));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.Collection).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.Collection).getVisibility());

        pauseBeforeTap();
        list.getChildAt(0).performClick();
        // The tapped row 0 is p005. It starts details with source "savelike" and the LikeDao under
        // the "LikeDao" extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("savelike", intent.getStringExtra("source"));
        assertEquals("p005", ((LikeDao) intent.getSerializableExtra("LikeDao")).getGalleryId());

        pauseBeforeTap();
        assertNull(TestSupport.longPress(activity, list.getChildAt(1)));
        // The positive answer on p003's dialog keeps the record and both rows.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(db.getAllLikeSaveid("p003"));
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performLongClick();
        // The negative answer deletes p003 from the database and from the adapter, leaving 1 item.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(db.getAllLikeSaveid("p003"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
