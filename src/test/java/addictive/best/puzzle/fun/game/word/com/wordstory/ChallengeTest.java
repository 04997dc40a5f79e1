/*
 * Drives the challenge screen through Player: each test opens the menu at a chosen leader's rank,
 * taps play, builds the ChallengeActivity the app starts, then spells, waits or taps tools. The
 * checks read point, rank and day from AppDataManager and the next activity the app starts.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Post;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.TagQuestion;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 10, the challenge, with the clue, hint, free, video and guide on its screen (jobs 5-8). */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /** The challenge as the main menu opens it, for a player at the rank of the leader of that index. */
    static ChallengeActivity challenge(int leader) throws Exception {
        // At a leader's exact rank, play starts the challenge; menu(0, 50) in MainMenuTest leads
        // to PlayActivity instead.
        tap(menu(leader, 0), R.id.view_btn_play);
        ChallengeActivity fight = next(ChallengeActivity.class);
        // Three seconds let the fight intro pass so the countdown is running;
        // answeringDuringTheFightIntroWins skips this wait.
        idle(3000);
        return fight;
    }

    @Test
    public void solvingTheChallengeWinsAndTheMenuOpensTheRanking() throws Exception {
        ChallengeActivity fight = challenge(0);
        // The pattern accepts the full ten minutes or a few seconds already gone.
        assertTrue(text(fight, R.id.txt_countdown), text(fight, R.id.txt_countdown).matches("10 : 00|09 : 5\\d"));
        int day = data().getCurrentLevel();
        long points = data().getCurrentPoint();
        long rank = data().getCurrentRank();
        // A correct answer must add a day, 60 points and 50 rank at once, before any wait.
        spell(fight, data().getCurrentPost().getAnswer());
        assertEquals(day + 1, data().getCurrentLevel());
        assertEquals(points + 60, data().getCurrentPoint());
        assertEquals(rank + 50, data().getCurrentRank());
        // Four seconds pass before the app starts MainActivity with IS_OPEN_RANK set, and that
        // menu then starts the ranking.
        idle(4000);
        MainActivity main = next(MainActivity.class);
        assertTrue(fight.isFinishing());
        assertTrue(main.getIntent().getBooleanExtra(MainActivity.IS_OPEN_RANK, false));
        next(RankingActivity.class);
    }

    @Test
    public void countdownEndLosesBackToTheMainMenu() throws Exception {
        ChallengeActivity fight = challenge(1);
        long rank = data().getCurrentRank();
        // The countdown lasts 11 minus the leader's id in minutes: an id of 3 gives 8 minutes.
        // Five seconds short of that nothing may start; six more seconds pass the end.
        int minutes = 11 - leader(1).getId();
        idle(minutes * 60_000L - 5_000);
        assertEquals(null, nextIntent());
        idle(6_000);
        assertEquals("00:00", text(fight, R.id.txt_countdown));
        assertEquals(image(leader(1).getImage()), shadowOf(fight.findViewById(R.id.imv_member).getBackground()).getCreatedFromResId());
        idle(2_500);
        // After 2.5 s more the fail comment shows, the menu opens without IS_OPEN_RANK and the
        // rank is unchanged.
        assertEquals(fight.getString(R.string.fight_boss_fail), text(fight, R.id.txt_post_comment));
        MainActivity main = next(MainActivity.class);
        assertFalse(main.getIntent().hasExtra(MainActivity.IS_OPEN_RANK));
        assertEquals(rank, data().getCurrentRank());
    }

    @Test
    public void answeringDuringTheFightIntroWins() throws Exception {
        tap(menu(0, 0), R.id.view_btn_play);
        ChallengeActivity fight = next(ChallengeActivity.class);
        long points = data().getCurrentPoint();
        // Raw touches with no wait between letters, so the whole answer lands while the intro
        // still runs.
        for (char letter : data().getCurrentPost().getAnswer().toCharArray()) {
            for (View tile : tiles(fight)) {
                if (((TagQuestion) tile.getTag()).getCharacter() == letter) {
                    long now = SystemClock.uptimeMillis();
                    // Down and up share one timestamp at (1,1), unlike Player.tap, which waits 50
                    // ms between them.
                    tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
                    break;
                }
            }
        }
        assertEquals("answered before any time passes", points + 60, data().getCurrentPoint());
        idle(4000);
        assertTrue(next(MainActivity.class).getIntent().getBooleanExtra(MainActivity.IS_OPEN_RANK, false));
    }

    @Test
    public void aChallengeLeftDuringTheFightIntroStartsNoCountdown() throws Exception {
        tap(menu(-1, 0), R.id.view_btn_play);
        // Built here instead of through next() so this test holds the controller and can end the
        // activity itself.
        ActivityController<ChallengeActivity> left = Robolectric.buildActivity(ChallengeActivity.class, nextIntent()).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Waits five seconds past the top leader's countdown, long enough for a running countdown
        // to end and start the menu.
        idle((11 - leader(-1).getId()) * 60_000L + 5_000);
        assertNull("a challenge left during its intro never ends in a loss", nextIntent());
    }

    @Test
    public void anotherWordOpensTheNextClueAndTheToolsWork() throws Exception {
        ChallengeActivity fight = challenge(0);
        Post post = data().getCurrentPost();
        long points = data().getCurrentPoint();
        // Clue one stays hidden until a real word other than the answer is spelled.
        assertNotEquals(post.getClue_one(), text(fight, R.id.imb_topLeft));
        // That word pays 10 points and opens clue one.
        spell(fight, otherWord());
        assertEquals(points + 10, data().getCurrentPoint());
        assertEquals(post.getClue_one(), text(fight, R.id.imb_topLeft));
        tap(tiles(fight).get(0));
        assertEquals("a tile tapped before the slots clear pays nothing", points + 10, data().getCurrentPoint());
        idle(2500);
        // After 2.5 s the slots are empty again.
        assertEquals(shown(""), slots(fight));

        // Worked points: the video adds 60 (p+70), the hint takes 60 back (p+10) and fills the
        // first slot, the free takes 10 (p).
        tap(fight, R.id.layout_video);
        assertEquals(points + 70, data().getCurrentPoint());
        assertEquals("" + (points + 70), text(fight, R.id.btn_point));
        tap(fight, R.id.layout_hint);
        assertEquals(points + 10, data().getCurrentPoint());
        assertEquals(shown(post.getAnswer().substring(0, 1)), slots(fight));
        int decoys = decoys(fight);
        tap(fight, R.id.layout_free);
        idle(600);
        assertEquals(points, data().getCurrentPoint());
        // A free with more than three decoys leaves two of them: 5 decoys lose 3. With three or
        // fewer, one goes.
        assertEquals(Math.max(1, decoys - 2), decoys - decoys(fight));

        // 1000 points pay every free until no decoy is left.
        data().setCurrentPoint(1000);
        while (decoys(fight) > 0) {
            tap(fight, R.id.layout_free);
            idle(600);
        }
        List<View> board = tiles(fight);
        View last = board.get(board.size() - 1);
        tap(last);
        tap(board.get(0));
        // Two tiles go to slots and slot 1 is tapped, so one tile returns and the board ends one
        // tile short.
        tap(((ViewGroup) fight.findViewById(R.id.layoutAnswer)).getChildAt(1));
        idle(300);
        assertFalse("the tile still in slot 0 stays off the board", tiles(fight).contains(last));
        assertEquals(board.size() - 1, tiles(fight).size());
        // With no decoy left a free turns into a hint, and 60 points are too few for it, so board
        // and points must stay.
        data().setCurrentPoint(60);
        tap(fight, R.id.layout_free);
        idle(1500);
        assertEquals("a free that falls to a refused hint changes nothing", board.size() - 1, tiles(fight).size());
        assertEquals(60, data().getCurrentPoint());
        fight.onBackPressed();

        tap(fight, R.id.view_guide);
        assertTrue(showing(dialog(fight, GuideDialog.CLASS_NAME)));
        // Back with the guide open closes only the guide; the activity stays.
        fight.onBackPressed();
        idle(100);
        assertFalse(showing(dialog(fight, GuideDialog.CLASS_NAME)));
        assertFalse(fight.isFinishing());
    }
}
