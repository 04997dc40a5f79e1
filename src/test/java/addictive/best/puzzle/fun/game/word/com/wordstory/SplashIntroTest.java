/*
 * Follows a first launch from the splash through the three-step intro, the intro puzzle and its
 * reward to the player screen. playIntro() is the shared path: it checks each intro step, the
 * guide dialog, the intro puzzle and its reward along the way, and returns the player screen. The
 * tests then check the state it leaves behind, the name and avatar that the start button stores,
 * and that a bounce animation ends once the screen is left. The splash test relies on
 * setFirstLaunchApp(false) persisting into the second launch.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Post;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar.UserActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro.IntroActionActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro.IntroFragmentActionFirst;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro.IntroFragmentActionSecond;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro.IntroFragmentActionThird;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay.PlayActivityIntro;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward.RewardActivityIntro;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-3: the splash routing, the intro and the player screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SplashIntroTest {

    @Test
    public void splashOpensIntroOnFirstLaunchAndMainMenuLater() throws Exception {
        launch();
        // After 1.5 s the splash has routed, to the intro on the first launch and to the main menu
        // once the flag is cleared.
        idle(1500);
        next(IntroActionActivity.class);

        data().setFirstLaunchApp(false);
        launch();
        idle(1500);
        next(MainActivity.class);
    }

    @Test
    public void introGuidesThroughThreeStepsAndAPuzzleToThePlayerScreen() throws Exception {
        UserActivity user = playIntro();
        assertFalse(data().isFirstLaunchApp());
        // Finishing the intro leaves the rank at leader(0)'s and the day at 2, and clears the
        // first-launch flag.
        assertEquals(leader(0).getRank(), data().getCurrentRank());
        assertEquals(2, data().getCurrentLevel());
        assertTrue(user.findViewById(R.id.edt_name).isShown());
    }

    @Test
    public void playerScreenStoresNameAndAvatarThenOpensTheChallenge() throws Exception {
        UserActivity user = playIntro();
        tap(user, R.id.view_btn_start);
        // With an empty name the start button starts nothing.
        assertNull("an empty name stays", nextIntent());

        ((EditText) user.findViewById(R.id.edt_name)).setText("Kim");
        tap(user, R.id.view_btn_start);
        next(ChallengeActivity.class);
        assertEquals("Kim", data().getCurrentUserName());
        // No avatar was picked, so the stored image is user_one.
        assertEquals("user_one", data().getCurrentUserImage());
    }

    @Test
    public void leavingThePlayerScreenEndsTheBounceLoop() throws Exception {
        assertTrue("the bounce loop runs on", quietAfterLeavingMidBounce(playIntro(), R.id.view_btn_start));
    }

    /** First launch to the player screen, as a new player goes, checking each step on the way. */
    private static UserActivity playIntro() throws Exception {
        launch();
        idle(1500);
        IntroActionActivity intro = next(IntroActionActivity.class);
        Class<?>[] steps = {IntroFragmentActionFirst.class, IntroFragmentActionSecond.class, IntroFragmentActionThird.class};
        for (Class<?> step : steps) {
            // The first tap shows this step's fragment. The button accepts the second tap, which
            // moves on, only after 6 s of waiting for its text.
            tap(intro, R.id.view_btn_play);
            idle(500);
            assertEquals("the button waits for its text", step,
                    intro.getSupportFragmentManager().findFragmentById(R.id.frame_intro).getClass());
            idle(6000);
            tap(intro, R.id.view_btn_play);
            idle(500);
        }
        // The third step's second tap finishes the intro.
        assertTrue(intro.isFinishing());

        PlayActivityIntro play = next(PlayActivityIntro.class);
        tap(play, R.id.view_guide);
        assertTrue(showing(dialog(play, GuideDialog.CLASS_NAME)));
        play.onBackPressed();
        assertFalse(showing(dialog(play, GuideDialog.CLASS_NAME)));
        Post post = data().getCurrentPost();
        long points = data().getCurrentPoint();
        // The tiles open one at a time, in board order: the first ones spell a word that is not the answer.
        for (int i = 0; i < post.getAnswer().length(); i++) {
            // Filling the slots with the leading tiles forms another dictionary word worth 10. The
            // extra tap finds the slots full and takes no tile.
            tap(tiles(play).get(0));
        }
        tap(tiles(play).get(0));
        assertEquals("the full slots take no more tiles", points + 10, data().getCurrentPoint());
        idle(1500);
        // The next button, tapped after 1.5 s, reveals the first clue within 4 s; the second tap
        // clears the board for the answer.
        tap(play, R.id.view_btn_next);
        idle(4000);
        assertEquals(post.getClue_one(), text(play, R.id.imb_topLeft));
        tap(play, R.id.view_btn_next);
        idle(1500);

        String solved = shown(post.getAnswer());
        // The leading tiles are now in answer order, so the same taps spell the answer and show
        // the next button.
        for (int i = 0; i < post.getAnswer().length(); i++) {
            tap(tiles(play).get(0));
        }
        assertEquals(solved, slots(play));
        assertEquals(View.VISIBLE, play.findViewById(R.id.view_btn_next).getVisibility());
        tap(play, R.id.view_btn_next);
        idle(500);

        RewardActivityIntro reward = next(RewardActivityIntro.class);
        // The flag is still set on the intro reward; it is clear only once the player screen
        // opens.
        assertTrue(data().isFirstLaunchApp());
        idle(2500);
        tap(reward, R.id.view_btn_reward_continue);
        return next(UserActivity.class);
    }
}
