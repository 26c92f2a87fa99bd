/*
 * Each test drives one path through the app's start. start builds the launcher activity, moves the
 * main looper past the splash delay, then builds each activity the current one starts until none
 * is left, and draws the last window to a PNG. The two tests differ only in the walkthrough flag
 * stored beforehand.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the manifest's launcher intent, lets the splash's delayed runnable run,
 * follows each started activity, prints the screen shown and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsWalkthrough() throws Exception {
        assertEquals(ActivityInstruction.class, start("first-run").getClass());
    }

    @Test
    public void seenWalkthroughShowsHome() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        context.getSharedPreferences("instruction_set", Context.MODE_PRIVATE).edit().putBoolean("instruction", true).commit();
        assertEquals(ActivityHome.class, start("home").getClass());
    }

    @SuppressWarnings("unchecked")
    private Activity start(String shot) throws Exception {
        // Taken from the manifest, so the test starts whichever activity is marked as the
        // launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        System.out.println("Started: " + activity.getClass().getSimpleName());
        // The paused main looper runs delayed posts only once its clock reaches them, so the
        // splash delay must fit within these 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertTrue(activity.isFinishing());
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // idle runs only what is already due, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen shown: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 411 by 891 dp at xxhdpi's three pixels per dp, so a full-screen
        // decor view yields a 1233 by 2673 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start-" + shot + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored, and compress returns false if
            // encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screenshot: " + out.getPath());
        return activity;
    }
}
