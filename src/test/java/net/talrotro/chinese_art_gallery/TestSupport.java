package net.talrotro.chinese_art_gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import gallerystub.GalleryApiStub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the gallery API stand-in on a copy of its data file and points the app at it; waits on
 * the main looper; reads rows.
 */
class TestSupport {

    static Path data;
    static HttpServer server;

    static void startServer(Path folder) throws IOException {
        data = folder.resolve("gallery-data.json");
        Files.copy(Paths.get("stubs/gallery-data.json"), data);
        server = GalleryApiStub.start(0, data);
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("baseurl.gallery.example", address);
        System.setProperty("baseurl.art-gallery.example", address);
    }

    static void stopServer() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds a finger on the view past the long-press time, then lifts it; returns the screen that
     * the gesture started, if any.
     */
    static Intent longPress(Activity activity, View view) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the screens started before
        }
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper for the time that an answer from the stand-in takes to arrive. */
    static void waitForAnswers() throws InterruptedException {
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Lets Utils.isNotFastClick take the next tap. */
    static void pauseBeforeTap() throws InterruptedException {
        Thread.sleep(510);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the view with this id in each row on the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            texts.add(view == null ? null : ((TextView) view).getText().toString());
        }
        return texts;
    }
}
