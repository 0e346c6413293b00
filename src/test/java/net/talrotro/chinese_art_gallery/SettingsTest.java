/*
 * Covers the settings screen reached from the main screen, the feedback mail chooser, the about
 * screen's links, and the storage-permission flow that runs when the main screen starts.
 * Robolectric shadows are used to read started intents, register an activity with the package
 * manager, press dialog buttons and feed a permission result back to the activity. startedClass,
 * permissionRequest and answer each take the next queued intent, so every call sees only starts
 * that no earlier call has read.
 */
package net.talrotro.chinese_art_gallery;

import static net.talrotro.chinese_art_gallery.TestSupport.click;
import static net.talrotro.chinese_art_gallery.TestSupport.text;
import static net.talrotro.chinese_art_gallery.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

import net.talrotro.chinese_art_gallery.activity.AboutActivity;
import net.talrotro.chinese_art_gallery.activity.MainActivity;
import net.talrotro.chinese_art_gallery.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Removes the intent from the queue. If nothing was started, getNextStartedActivity gives null
     * and the chained call throws.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowVersionAndCacheClearTheCacheAndOpenAbout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_setting);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        // Glide is one per process: earlier tests left one on another test's cache folder.
        Glide.tearDown();
        // Writes 2048 bytes into Glide's photo cache folder before the screen is built. The label
        // then reads 2.00KB (2048 / 1024), and after clearing it must drop to 0B.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "image.0"))) {
            out.write(new byte[2048]);
        }
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // A full-width space separates each label from its value.
        assertEquals("当前版本　1.0", text(setting, R.id.setting_version));
        assertEquals("清除缓存　2.00KB", text(setting, R.id.setting_cache));

        click(setting, R.id.setting_clear);
        // Polled rather than read once after the click.
        waitFor(() -> text(setting, R.id.setting_cache).equals("清除缓存　0B"));

        TestSupport.pauseBeforeTap();
        click(setting, R.id.setting_About);
        assertEquals(AboutActivity.class.getName(), startedClass(setting));
        click(setting, R.id.setting_black);
        // The back control finishes the settings activity.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackOffersTheInstalledMailAppsAndNothingWithoutOne() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_email);
        // No activity handles the mail intent yet, so tapping feedback starts nothing.
        assertNull(shadowOf(setting).getNextStartedActivity());

        // Registers one activity that accepts ACTION_SEND with message/rfc822. After that,
        // feedback starts a chooser wrapping a mail intent pinned to that package, with one
        // recipient and a body that begins with the version line.
        ComponentName compose = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("message/rfc822");
        shadowOf(setting.getPackageManager()).addActivityIfNotPresent(compose);
        shadowOf(setting.getPackageManager()).addIntentFilterForActivity(compose, filter);
        click(setting, R.id.setting_email);
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", email.getPackage());
        assertArrayEquals(new String[]{"support@app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("当前版本　1.0"));
    }

    @Test
    public void aboutShowsItsTextOpensTheLinksAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The text is the about_text3 string with two full-width spaces in front.
        assertEquals("　　" + about.getString(R.string.about_text3), text(about, R.id.text3));
        TextView website = about.findViewById(R.id.text_website);
        TextView weibo = about.findViewById(R.id.text_weibo);

        // With checkActivities on, starting an activity that nothing resolves fails, and tapping
        // the link leaves nothing started. With it off, the same tap yields the VIEW intent.
        // getSpans(0, 1) takes the span over the first character.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((Spanned) website.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(website);
        assertNull(shadowOf(about).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        ((Spanned) website.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(website);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://art-gallery.example/", intent.getDataString());
        ((Spanned) weibo.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(weibo);
        assertEquals("https://weibo.com/u/1000000000", shadowOf(about).getNextStartedActivity().getDataString());

        click(about, R.id.about_black);
        assertTrue(about.isFinishing());
    }

    /** Takes the newest request for a result and checks that it asks for permissions. */
    private static Intent permissionRequest(MainActivity main) {
        // The permission request arrives as a start for result with the REQUEST_PERMISSIONS
        // action. If there is none, the call throws.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        return request;
    }

    /** Answers the storage request the way Android hands the user's answer back. */
    private static void answer(MainActivity main, int grant) {
        // The names and results arrays line up by index: one permission, one grant code.
        // receiveResult matches the result to the pending request, and the idle runs whatever the
        // activity posts in response.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        shadowOf(main).receiveResult(permissionRequest(main), Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storagePermissionDenialAsksAgainOrClosesAndGrantShowsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the main screen asks for exactly one permission: storage.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        answer(main, PackageManager.PERMISSION_GRANTED);
        // After a grant, the newest dialog is still the one that existed before, so granting opens
        // no new dialog.
        assertSame(loading, ShadowAlertDialog.getLatestAlertDialog());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the rationale flag set, a denial leads to the confirmation dialog instead of a
        // silent result.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answer(main, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.string_areyousure), shadowOf(dialog).getMessage().toString());
        // Empties the queue, so the next permissionRequest call sees only the request made by the
        // positive button.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // drops the requests made before
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        permissionRequest(main);

        // The negative button on the newest dialog finishes the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
