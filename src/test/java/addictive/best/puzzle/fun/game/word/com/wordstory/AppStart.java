/*
 * Walks the app under Robolectric one screen at a time. Each round lets five seconds pass on the
 * main looper, records the current activity through show, then takes the next Intent the app
 * queued and builds that activity from it. The walk ends at the first round with no queued start.
 * show gathers the texts through collectTexts before drawing the decor view.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static org.robolectric.Shadows.shadowOf;

import addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash.SplashActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The device's part of a start (mvn test -Dtest=AppStart): starts the launcher activity, lets time
 * pass, starts each activity the app asks for, and shows each screen: its name and visible texts
 * printed, a PNG written to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        new File("target/screens").mkdirs();
        // Screen numbers start at 1 and prefix each PNG name, so the files sort in the order the
        // screens were reached.
        for (int screen = 1; activity != null; screen++) {
            // Runs every task due within five seconds, so delayed starts and animations fire
            // before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show(activity, screen);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The class named by the Intent's component is loaded and built with that same Intent,
            // so the new screen sees the app's extras; only one queued start is followed per
            // round.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
        // The bitmap takes the decor view's laid-out size; createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A file name looks like 1_SplashActivity.png; the stream is closed once compress returns.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen + "_" + activity.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; each text goes on its own indented line after the screen name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
