/*
 * Checks with Robolectric the app's launch chain: the start screen hands off to the logo screen,
 * which after a delay opens the main screen with its paged tabs. Each activity is built from the
 * intent the one before it started, so the test replays the chain one screen at a time. The main
 * looper only runs posted work when the test idles it, so delays pass in virtual time. A second
 * test covers a start screen that is not the root of its task.
 */
package net.talrotro.chinese_art_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.util.concurrent.TimeUnit;

import net.talrotro.chinese_art_gallery.activity.LogoActivity;
import net.talrotro.chinese_art_gallery.activity.MainActivity;
import net.talrotro.chinese_art_gallery.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsThroughLogoToMainWithFivePages() {
        // setup() runs create, start and resume, so whatever the start screen does on launch is
        // done before the asserts.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent logo = shadowOf(start).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), logo.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LogoActivity logoActivity = Robolectric.buildActivity(LogoActivity.class, logo).setup().get();
        // Nothing is started right after setup, so the hand-off to the main screen is delayed.
        assertNull(shadowOf(logoActivity).getNextStartedActivity());
        // Advances 600 ms of virtual time with no real waiting, which the next asserts show is
        // enough for the logo delay.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(logoActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(logoActivity.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager pager = mainActivity.findViewById(R.id.main_viewpager);
        // With five pages the indexes run 0 to 4, so index 4 in the last assert is the last page.
        assertEquals(5, pager.getAdapter().getCount());
        mainActivity.findViewById(R.id.tab_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void startInsideAnExistingTaskJustCloses() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        StartActivity start = controller.get();
        // Set before create() so that the start screen sees itself opened inside an existing task
        // when it is created.
        shadowOf(start).setIsTaskRoot(false);
        controller.create();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
