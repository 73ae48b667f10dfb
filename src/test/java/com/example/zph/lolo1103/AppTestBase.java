/*
 * Base class for the Robolectric tests. Before each test it starts the article server once per
 * JVM, sets http.proxyPort to the server's port, and restores Constans' page size and cache flag.
 * It also deletes the history, the favourites and any saved pages. Its helpers drive the UI with
 * synthetic touches and clicks and run the main looper, because network answers are posted there
 * from background threads.
 */
package com.example.zph.lolo1103;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.example.zph.lolo1103.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import juhe.WeixinServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the stand-in Juhe server behind the JVM's proxy settings and clears the app's files. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The server is static, so the first test starts it and all later tests reuse it.
        if (server == null) {
            server = WeixinServer.start();
        }
        // Reset every time, because a test may point it at a closed port.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Constans.PS = "20";
        Constans.HTML_CACHE_ON = true;
        new File(Constans.File_History).delete();
        new File(Constans.File_Fav).delete();
        // mkdirs runs before listing, because listFiles on a missing directory returns null.
        new File(Constans.DIR_Fav_HTML).mkdirs();
        for (File f : new File(Constans.DIR_Fav_HTML).listFiles()) {
            f.delete();
        }
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 s, running queued main-thread tasks between checks.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A finger put down at y0, moved to y1 and lifted, in the view's own coordinates. */
    protected static void touch(View view, float y0, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y1, 0));
        settle();
    }

    /** Lets frames, pressed states and posted clicks run. */
    protected static void settle() {
        // idleFor also advances the looper clock by one second, so delayed posts such as a tap's
        // deferred click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void tap(View parent, View child) {
        // Taps the vertical middle of child, using its position inside parent.
        float y = child.getTop() + child.getHeight() / 2f;
        touch(parent, y, y);
    }

    /** Clicks the view that shows this text, as a person would. */
    protected static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match; with no match, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
        settle();
    }
}
