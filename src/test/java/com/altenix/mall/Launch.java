/*
 * Drives the app through its launch path in a single test, following each screen change itself. It
 * reads the intent the previous activity started and builds that activity. Network replies arrive
 * on real threads, so waits go through settle, which alternates main-looper idling with real
 * sleeps. show lays out a root view and renders it to a numbered PNG, and texts walks the visible
 * TextViews for the printed line. find locates the guide's ViewPager.
 */
package com.altenix.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenix.mall.app.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as the host: launches StartActivity, agrees to the first-run consent,
 * goes through the guide to MainActivity and its four tabs. For each screen it prints the Activity's class
 * and the texts shown, and saves a PNG under target/screens/. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Emptied at the start, so its files reflect only the latest run.
     */
    private final File dir = new File("target/screens");
    /**
     * Incremented before each save, so file names start at 01 and follow visit order.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // A host given as a system property is kept; otherwise the local server is started and its
        // address is put into mall.host.
        if (System.getProperty("mall.host") == null) {
            TestSupport.server();
        }
        System.out.println("mall.host = " + System.getProperty("mall.host"));
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // setup() takes the activity through create, start and resume, so its views exist.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(500);
        show(start.getClass().getSimpleName(), start.getWindow().getDecorView());
        // The consent prompt is the latest dialog shown; button1 is its positive button.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", consent.getWindow().getDecorView());
        consent.findViewById(android.R.id.button1).performClick();
        // Advances the looper clock 2.1 s, so posts delayed by up to that long after consent run
        // before the next screen is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Activity guide = next(start);
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        // Jumps to the last page without animation; with 4 pages that is index 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle(300);
        show(guide.getClass().getSimpleName(), guide.getWindow().getDecorView());
        guide.findViewById(R.id.txtStart).performClick();

        Activity main = next(guide);
        // The tab row of NavigateTabBar, whose children are the tab views in the order they were
        // added.
        ViewGroup tabs = main.findViewById(R.id.navigate_tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // The click only reaches the tab bar's select listener, which may show a fragment or
            // start another screen; the latter is handled below.
            tab.performClick();
            settle(1500);
            show(main.getClass().getSimpleName() + " tab " + (i + 1) + " " + texts(tab), main.getWindow().getDecorView());
            // Intents without a component are skipped until an explicit one is found or none are
            // left.
            Intent opened = shadowOf(main).getNextStartedActivity();
            while (opened != null && opened.getComponent() == null) {
                opened = shadowOf(main).getNextStartedActivity();
            }
            if (opened != null) {
                // Builds the opened screen with its own intent so it can be captured, then
                // finishes it before the next tab.
                Activity other = Robolectric.buildActivity(
                        Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
                settle(1500);
                show(other.getClass().getSimpleName(), other.getWindow().getDecorView());
                other.finish();
            }
        }
    }

    private Activity next(Activity from) throws Exception {
        settle(300);
        // Takes the earliest pending intent this activity started and builds its class with that
        // intent, as the system would.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Lets replies from the server arrive and runs what they post to the main thread. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // do-while idles at least once even for tiny durations. The sleep gives real network
        // threads time to post replies before the next idle.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + texts(root));
        // A view not yet laid out has width 0, so it is measured and laid out at exactly 720×1280
        // to give it a size to draw at.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills with white so transparent areas show on a plain background in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // Runs of other characters collapse to one underscore. For example, the third shot "Main
        // tab 1 a | b" is saved as 03-Main_tab_1_a_b.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view cuts off its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with " | " in depth-first order, and empty texts are skipped.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first: returns the view itself when it matches, otherwise the first match among
        // its children in order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
