package addictive.best.puzzle.fun.game.word.com.wordstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Leader;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Post;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.TagQuestion;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash.SplashActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the app as a person does: starts it, lets time pass, taps, and opens what the app starts. */
final class Player {
    /** The activities next() started, so that destroy() can end one as the system does. */
    private static final Map<Activity, ActivityController<?>> started = new HashMap<>();

    private Player() {
    }

    /** A new process: the app's singletons forget the last run, then the launcher starts. */
    static SplashActivity launch() throws Exception {
        Field instance = AppDataManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        started.clear();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * A player back after the intro: the first run loads the shipped data, the state is set to the
     * rank of the leader of that index plus past, on the day that goes with it (day 1 at rank 100,
     * +50 a day), and the next run's splash leads to the main menu.
     */
    static MainActivity menu(int leader, long past) throws Exception {
        launch();
        idle(1500);
        nextIntent();
        long rank = leader(leader).getRank() + past;
        data().setFirstLaunchApp(false);
        data().setCurrentRank(rank);
        data().setCurrentLevel((int) (rank - 100) / 50 + 1);
        data().setCurrentUserName("Kim");
        data().setCurrentUserImage("user_two");
        return relaunch();
    }

    /** The app started again, in a new process, by a player who has done the intro. */
    static MainActivity relaunch() throws Exception {
        launch();
        idle(1500);
        return next(MainActivity.class);
    }

    static AppDataManager data() {
        return AppDataManager.getInstance();
    }

    /** The shipped leader of that index; a negative index counts from the top (-1: the last). */
    static Leader leader(int index) {
        int count = data().getListLeader().size();
        return data().getListLeader().get(index < 0 ? count + index : index);
    }

    /** The drawable that the app's images of that name resolve to. */
    static int image(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    /** Lets ms of time pass, in steps of at most 100 ms, as a device's looper would. */
    static void idle(long ms) {
        for (long left = ms; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 100)));
        }
    }

    /** The next activity the app asked to start, built from the app's own Intent. */
    static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        started.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen goes: paused, stopped and destroyed, as when the player leaves it. */
    static void destroy(Activity activity) {
        started.remove(activity).pause().stop().destroy();
    }

    /**
     * The player leaves the screen while the view of that id bounces (the main thread's tasks run
     * one at a time until it scales); true when, soon after, nothing is left to run there.
     */
    static boolean quietAfterLeavingMidBounce(Activity activity, int id) {
        View view = activity.findViewById(id);
        for (int task = 0; view.getScaleX() == 1f; task++) {
            assertTrue("the view never scales", task < 100000);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        destroy(activity);
        idle(2000);
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger down and up at the middle of the view, so a child there gets the touch first, as on a device. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The question tiles still on the board (tag visible), in board order. */
    static List<View> tiles(Activity activity) {
        List<View> tiles = new ArrayList<>();
        ViewGroup rows = activity.findViewById(R.id.layoutQuestion);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View tile = row.getChildAt(c);
                if (((TagQuestion) tile.getTag()).isVisible()) {
                    tiles.add(tile);
                }
            }
        }
        return tiles;
    }

    /** Taps, for each letter, the first tile on the board that carries it. */
    static void spell(Activity activity, String word) {
        for (char letter : word.toCharArray()) {
            View found = null;
            for (View tile : tiles(activity)) {
                if (((TagQuestion) tile.getTag()).getCharacter() == letter) {
                    found = tile;
                    break;
                }
            }
            assertNotNull("no tile " + letter, found);
            tap(found);
            idle(100);
        }
    }

    /** The letters shown in the answer slots ("" for an empty slot), joined by '|'. */
    static String slots(Activity activity) {
        ViewGroup answer = activity.findViewById(R.id.layoutAnswer);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < answer.getChildCount(); i++) {
            shown.append(i == 0 ? "" : "|").append(((TextView) answer.getChildAt(i).findViewById(R.id.txt_character)).getText());
        }
        return shown.toString();
    }

    /** The shipped dictionary, one word a line, as the app reads it. */
    static List<String> dictionary() throws Exception {
        List<String> words = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.dictionary)))) {
            for (String line; (line = in.readLine()) != null; ) {
                words.add(line.trim());
            }
        }
        return words;
    }

    /** A dictionary word other than the answer, of its length, in its letter case, spellable from the tiles. */
    static String otherWord() throws Exception {
        Post post = data().getCurrentPost();
        String answer = post.getAnswer();
        for (String word : dictionary()) {
            word = answer.equals(answer.toUpperCase()) ? word.toUpperCase() : word.toLowerCase();
            if (word.length() == answer.length() && !word.equals(answer) && spellable(word, post.getQuestion())) {
                return word;
            }
        }
        throw new AssertionError("the data has no other word for " + answer);
    }

    /** The answer's letters in an order that the dictionary lacks. */
    static String nonWord() throws Exception {
        String answer = data().getCurrentPost().getAnswer();
        String word = answer.substring(1) + answer.charAt(0);
        assertFalse(data().check_for_word(RuntimeEnvironment.getApplication(), word));
        return word;
    }

    /** The answer slots as slots() shows them holding these letters, the rest empty. */
    static String shown(String letters) {
        String[] slots = new String[data().getCurrentPost().getAnswer().length()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < letters.length() ? letters.substring(i, i + 1) : "";
        }
        return String.join("|", slots);
    }

    /** Tiles on the board whose letter is not in the answer. */
    static int decoys(Activity activity) {
        int count = 0;
        for (View tile : tiles(activity)) {
            count += data().getCurrentPost().getAnswer().indexOf(((TagQuestion) tile.getTag()).getCharacter()) < 0 ? 1 : 0;
        }
        return count;
    }

    static boolean spellable(String word, String tiles) {
        StringBuilder left = new StringBuilder(tiles);
        for (char letter : word.toCharArray()) {
            int at = left.indexOf(String.valueOf(letter));
            if (at < 0) {
                return false;
            }
            left.deleteCharAt(at);
        }
        return true;
    }

    static DialogFragment dialog(AppCompatActivity activity, String tag) {
        idle(100);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static boolean showing(DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }
}
