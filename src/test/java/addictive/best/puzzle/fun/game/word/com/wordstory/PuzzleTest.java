/*
 * Drives the puzzle screen through the shared Player helpers under Robolectric, each test starting
 * from puzzle(). Every test reads the stored day, points and rank through data() before it acts
 * and compares them afterwards, so each expectation is a change rather than an absolute value. The
 * expected changes are +1 day, +60 points and +50 rank for the answer, +10 points for another
 * dictionary word, -60 for a hint, a further -10 for free, and +60 for a video. Timed idle() calls
 * let delayed work and animations finish before the test reads the screen or the next activity.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Post;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivity;

import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5-8 and 13 on the puzzle screen: answers, hint and free, video, guide, and what persists. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** The puzzle as the main menu opens it, for a player past the first leader. */
    static PlayActivity puzzle() throws Exception {
        MainActivity main = menu(0, 50);
        tap(main, R.id.view_btn_play);
        PlayActivity play = next(PlayActivity.class);
        // Lets work posted while the screen starts run, so the tests that follow find the board
        // already built.
        idle(100);
        return play;
    }

    @Test
    public void rightAnswerAddsDayPointsAndRankThenOpensTheReward() throws Exception {
        PlayActivity play = puzzle();
        int day = data().getCurrentLevel();
        long points = data().getCurrentPoint();
        long rank = data().getCurrentRank();
        spell(play, data().getCurrentPost().getAnswer());
        assertEquals(day + 1, data().getCurrentLevel());
        assertEquals(points + 60, data().getCurrentPoint());
        assertEquals(rank + 50, data().getCurrentRank());
        // The point title is read only after 1.5 s, although the stored value changed at once; by
        // then the congratulation view is showing too.
        idle(1500);
        assertEquals("" + (points + 60), text(play, R.id.btn_point));
        assertTrue(play.findViewById(R.id.viewCongrat).isShown());
        // After another 2.5 s, 4 s after the answer in all, the screen has started the reward and
        // is finishing itself.
        idle(2500);
        next(RewardActivity.class);
        assertTrue(play.isFinishing());
    }

    @Test
    public void wrongWordResetsTheSlotsAndReturnsTheTiles() throws Exception {
        PlayActivity play = puzzle();
        Post post = data().getCurrentPost();
        long points = data().getCurrentPoint();
        int day = data().getCurrentLevel();
        // Points and day are read before the wrong word, so the last two asserts show it neither
        // costs nor earns anything. After 2.5 s the slots are empty and every letter of the
        // question is back on the board as a tile.
        spell(play, nonWord());
        idle(2500);
        assertEquals(shown(""), slots(play));
        assertEquals(post.getQuestion().length(), tiles(play).size());
        assertEquals(points, data().getCurrentPoint());
        assertEquals(day, data().getCurrentLevel());
    }

    @Test
    public void anotherDictionaryWordGivesTenPointsAndAClue() throws Exception {
        PlayActivity play = puzzle();
        Post post = data().getCurrentPost();
        long points = data().getCurrentPoint();
        // Before any extra word is found, the top-left clue does not show its text yet.
        assertNotEquals(post.getClue_one(), text(play, R.id.imb_topLeft));
        spell(play, otherWord());
        assertEquals(points + 10, data().getCurrentPoint());
        assertEquals(post.getClue_one(), text(play, R.id.imb_topLeft));
        assertNotEquals(post.getClue_two(), text(play, R.id.imb_topRight));
        int board = tiles(play).size();
        // The slots still hold the accepted word, so this tap must neither score nor take the tile
        // off the board.
        tap(tiles(play).get(0));
        assertEquals("a tile tapped before the slots clear pays nothing", points + 10, data().getCurrentPoint());
        idle(2500);
        assertEquals(shown(""), slots(play));
        assertEquals("and stays on the board", board, tiles(play).size());
    }

    @Test
    public void hintShowsTheNextLetterAndFreeRemovesDecoys() throws Exception {
        PlayActivity play = puzzle();
        Post post = data().getCurrentPost();
        long points = data().getCurrentPoint();
        // A hint costs 60 and fills the first slot with the answer's first letter.
        tap(play, R.id.layout_hint);
        assertEquals(points - 60, data().getCurrentPoint());
        assertEquals(shown(post.getAnswer().substring(0, 1)), slots(play));
        assertEquals("" + (points - 60), text(play, R.id.btn_point));

        // Decoys are counted before and after. Free removes decoys - 2 of them but at least one: 5
        // decoys lose 3 and leave 2, 2 lose 1 and 1 loses its last.
        int decoys = decoys(play);
        tap(play, R.id.layout_free);
        idle(600);
        // The 600 ms wait covers the removal; with the hint's 60, the total cost is now 70.
        assertEquals(points - 70, data().getCurrentPoint());
        assertEquals(Math.max(1, decoys - 2), decoys - decoys(play));
        assertEquals("" + (points - 70), text(play, R.id.btn_point));
    }

    @Test
    public void videoGivesSixtyPointsShownInTheTitle() throws Exception {
        PlayActivity play = puzzle();
        long points = data().getCurrentPoint();
        // The video credits 60 at once, both in the stored points and in the title.
        tap(play, R.id.layout_video);
        assertEquals(points + 60, data().getCurrentPoint());
        assertEquals("" + (points + 60), text(play, R.id.btn_point));
    }

    @Test
    public void guideOpensAndClosesWithBackOrItsCloseButton() throws Exception {
        PlayActivity play = puzzle();
        tap(play, R.id.view_guide);
        // The guide is found by its tag, GuideDialog.CLASS_NAME.
        DialogFragment guide = dialog(play, GuideDialog.CLASS_NAME);
        assertTrue(showing(guide));
        // Back closes only the dialog; the puzzle underneath must not finish.
        play.onBackPressed();
        idle(100);
        assertFalse(showing(guide));
        assertFalse(play.isFinishing());
        tap(play, R.id.view_guide);
        // Fetched again after the second tap, so the close button is clicked on the dialog that is
        // showing now.
        guide = dialog(play, GuideDialog.CLASS_NAME);
        guide.getDialog().findViewById(R.id.imv_close).performClick();
        idle(100);
        assertFalse(showing(guide));
    }

    @Test
    public void earnedValuesSurviveARestart() throws Exception {
        PlayActivity play = puzzle();
        // The expected points already include the 60 the video adds below.
        long points = data().getCurrentPoint() + 60;
        int day = data().getCurrentLevel();
        long rank = data().getCurrentRank();
        tap(play, R.id.layout_video);
        // After the restart the menu must show the stored day and points. The rank is unchanged by
        // a video. The name and avatar are never set in this test, so they must have persisted
        // from the setup.
        MainActivity main = relaunch();
        assertEquals("Day : " + day, text(main, R.id.btn_level));
        assertEquals("" + points, text(main, R.id.btn_point));
        assertEquals(rank, data().getCurrentRank());
        assertEquals("Kim", data().getCurrentUserName());
        assertEquals("user_two", data().getCurrentUserImage());
    }
}
