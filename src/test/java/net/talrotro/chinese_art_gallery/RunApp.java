/*
 * Starts the server from GalleryApiStub on a free port and points both base-URL system properties
 * at it. It then follows the app's start from StartActivity through two activity starts, building
 * each started class with its own intent. It polls for up to 10 seconds for the final screen's
 * recyclerView to get an adapter and children, then prints each row's visible texts gathered by
 * collect. Finally it draws the window's decor view into a bitmap and writes it as a PNG. The
 * server is stopped in finally, even when a step throws.
 */
package net.talrotro.chinese_art_gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import gallerystub.GalleryApiStub;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.talrotro.chinese_art_gallery.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, against the gallery API stand-in, prints the rows of the
 * page it shows and saves a screenshot to target/main-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen one is read back from
        // getAddress.
        HttpServer server = GalleryApiStub.start(0, Paths.get("stubs/gallery-data.json"));
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both properties get the same address, so either base URL reaches this one server.
        System.setProperty("baseurl.gallery.example", address);
        System.setProperty("baseurl.art-gallery.example", address);
        try {
            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Two hops, so activity ends as the second activity started after StartActivity. Each
            // hop gives the main looper 600 ms of time. If a screen starts nothing, next is null
            // and the run fails at that point.
            for (int i = 0; i < 2; i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
            }
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            long deadline = System.currentTimeMillis() + 10000;
            // Each pass advances the looper by 100 ms and sleeps 10 ms of real time. Once the
            // deadline passes, the loop ends even if the list is still empty, and the printout
            // below then shows no rows.
            while ((list.getAdapter() == null || list.getChildCount() == 0) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(i), texts);
                System.out.println("  row " + i + ": " + String.join(" | ", texts));
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/main-screen.png");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first, in child order. Visibility is checked only on TextViews, so a hidden
     * ViewGroup's children are still visited and their visible texts are kept.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
