/*
 * Reaches the reward screen by solving the menu's puzzle and checks where its continue button
 * leads. opened() taps play, spells the answer and waits 4 s for the reward to start; reward()
 * waits a further 2.5 s for its bar to finish. From menu(0, 50) the new rank stays short of
 * leader(1), so continue opens another puzzle. From menu(1, -50) the +50 gain lands exactly on
 * leader(1), so the over-leader mark shows and continue opens the challenge. The last tests check
 * that the challenge is not left pending, and that the bar and bounce animations stop once the
 * screen is left.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivity;

import android.app.Activity;
import android.view.View;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the reward screen after a puzzle leads to the next puzzle, or to the challenge once the bar is full. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    /** The reward screen after solving the puzzle the menu opens at that rank. */
    static RewardActivity reward(int leader, long past) throws Exception {
        RewardActivity reward = opened(leader, past);
        idle(2500);
        return reward;
    }

    /** The same screen just opened, its bar still rising. */
    static RewardActivity opened(int leader, long past) throws Exception {
        tap(menu(leader, past), R.id.view_btn_play);
        PlayActivity play = next(PlayActivity.class);
        spell(play, data().getCurrentPost().getAnswer());
        idle(4000);
        return next(RewardActivity.class);
    }

    @Test
    public void barShortOfTheNextLeaderLeadsToTheNextPuzzle() throws Exception {
        RewardActivity reward = reward(0, 50);
        RoundCornerProgressBar bar = reward.findViewById(R.id.prb_reward);
        // The bar spans the rank gap between leader(0) and leader(1) and is filled by the rank
        // above leader(0). For example, leaders at 200 and 700 with a rank of 300 give a maximum
        // of 500 and a progress of 100.
        assertEquals(leader(1).getRank() - leader(0).getRank(), bar.getMax(), 0);
        assertEquals(data().getCurrentRank() - leader(0).getRank(), bar.getProgress(), 0);
        assertEquals("" + data().getCurrentLevel(), text(reward, R.id.txt_level));
        assertNotEquals(View.VISIBLE, reward.findViewById(R.id.imv_over_leader).getVisibility());
        continueTo(reward, PlayActivity.class);
    }

    @Test
    public void barReachingTheNextLeaderLeadsToTheChallenge() throws Exception {
        RewardActivity reward = reward(1, -50);
        assertEquals(leader(1).getRank(), data().getCurrentRank());
        assertEquals(View.VISIBLE, reward.findViewById(R.id.imv_over_leader).getVisibility());
        continueTo(reward, ChallengeActivity.class);
    }

    @Test
    public void backFromAFullBarLeavesNoChallengeForALaterReward() throws Exception {
        // Starts 50 below leader(0), so the answer fills the bar; backing out of the reward
        // instead of continuing still leaves the challenge for the menu's play button.
        MainActivity main = menu(0, -50);
        tap(main, R.id.view_btn_play);
        spell(next(PlayActivity.class), data().getCurrentPost().getAnswer());
        idle(4000);
        RewardActivity reward = next(RewardActivity.class);
        idle(2500);
        reward.onBackPressed();
        tap(main, R.id.view_btn_play);
        ChallengeActivity fight = next(ChallengeActivity.class);
        idle(3000);
        spell(fight, data().getCurrentPost().getAnswer());
        idle(4000);
        main = next(MainActivity.class);
        // Takes one more started intent off the queue, so the next() below sees the puzzle that
        // the tap opens.
        nextIntent();
        tap(main, R.id.view_btn_play);
        spell(next(PlayActivity.class), data().getCurrentPost().getAnswer());
        idle(4000);
        reward = next(RewardActivity.class);
        idle(2500);
        // After the challenge is won, a later reward must lead to a puzzle again, not to a second
        // challenge.
        continueTo(reward, PlayActivity.class);
    }

    @Test
    public void continueBeforeTheBarIsFullLeadsToTheChallengeAndStopsTheBar() throws Exception {
        // Taken without the 2.5 s wait, so continue is pressed while the bar is still filling.
        RewardActivity reward = opened(1, -50);
        RoundCornerProgressBar bar = reward.findViewById(R.id.prb_reward);
        continueTo(reward, ChallengeActivity.class);
        // The progress must not move in the 2 s after leaving; if it changed, the bar animation
        // would still be running.
        float left = bar.getProgress();
        idle(2000);
        assertEquals("the bar runs on", left, bar.getProgress(), 0);
    }

    @Test
    public void leavingDuringABounceEndsTheBounceLoop() throws Exception {
        assertTrue("the bounce loop runs on", quietAfterLeavingMidBounce(reward(0, 50), R.id.view_btn_reward_continue));
    }

    private static void continueTo(RewardActivity reward, Class<? extends Activity> screen) {
        tap(reward, R.id.view_btn_reward_continue);
        next(screen);
        // Continuing must finish the reward as well as start the next screen, so back does not
        // return to it.
        assertEquals(true, reward.isFinishing());
    }
}
