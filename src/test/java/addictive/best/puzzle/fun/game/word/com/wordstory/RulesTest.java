/*
 * Checks the rules that the screen tests rely on, mostly below the level of whole journeys. The
 * first test walks the leader list, setting the rank through data() and reading back the current
 * leader, the previous leader and whether a challenge is due. The second calls the dictionary
 * check directly with the application context. The last two play the puzzle screen to fix when
 * slots are judged, how tapping a slot clears it and every slot after it, and the point limits of
 * hint and free, including free turning into a hint once no decoys are left.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Leader;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the jobs rest on: leaders by rank, the answer checks, and the limits of hint and free. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void currentAndPreviousLeaderAndTheChallengeFollowTheRank() throws Exception {
        launch();
        List<Leader> leaders = data().getListLeader();
        for (int i = 0; i < leaders.size(); i++) {
            Leader leader = leaders.get(i);
            // At exactly a leader's rank, that leader is current and a challenge is due.
            data().setCurrentRank(leader.getRank());
            assertEquals(leader, data().getCurrentLeader());
            assertTrue("challenge due at " + leader.getRank(), data().isChallengeActivity());
            if (i > 0) {
                assertEquals(leaders.get(i - 1), data().getPreviousLeader());
            }
            // Checked only where the gap to the previous leader exceeds 50. For example, with
            // leaders at 100 and 300, rank 250 gives 300 as the current leader, 100 as the
            // previous one and no challenge.
            if (i > 0 && leader.getRank() - 50 > leaders.get(i - 1).getRank()) {
                data().setCurrentRank(leader.getRank() - 50);
                assertEquals(leader, data().getCurrentLeader());
                assertEquals(leaders.get(i - 1), data().getPreviousLeader());
                assertFalse(data().isChallengeActivity());
            }
        }
        // Past the last leader there is no current leader, and null is returned.
        data().setCurrentRank(leaders.get(leaders.size() - 1).getRank() + 50);
        assertNull(data().getCurrentLeader());
    }

    @Test
    public void dictionaryCheckIgnoresCaseAndNeedsTheWholeWord() throws Exception {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        String answer = data().getCurrentPost().getAnswer();
        // The check ignores case. Dropping the first letter or appending one more letter fails, so
        // only the whole word passes.
        assertTrue(data().check_for_word(app, answer.toUpperCase()));
        assertTrue(data().check_for_word(app, answer.toLowerCase()));
        assertFalse(data().check_for_word(app, answer.substring(1)));
        assertFalse(data().check_for_word(app, answer + answer.charAt(0)));
    }

    @Test
    public void onlyFullSlotsAreJudgedAndATappedSlotClearsItAndTheRest() throws Exception {
        PlayActivity play = PuzzleTest.puzzle();
        String answer = data().getCurrentPost().getAnswer();
        int board = tiles(play).size();
        long points = data().getCurrentPoint();
        // All but the last letter are placed. After 2.5 s they are still there and no points are
        // paid, because only full slots are judged.
        spell(play, answer.substring(0, answer.length() - 1));
        idle(2500);
        assertEquals(shown(answer.substring(0, answer.length() - 1)), slots(play));
        assertEquals(points, data().getCurrentPoint());

        // Tapping slot 1 clears it and every later slot, leaving only the first letter. That
        // letter's tile stays off the board, so the board is one tile short.
        tap(slot(play, 1));
        idle(300);
        assertEquals(shown(answer.substring(0, 1)), slots(play));
        assertEquals(board - 1, tiles(play).size());

        // Set to 100 because a hint needs more than its cost of 60.
        points = 100;
        data().setCurrentPoint(points);
        spell(play, answer.substring(1, 2));
        // With two letters placed, the hint puts every placed tile back on the board, all visible.
        tap(play, R.id.layout_hint);
        assertEquals("a hint gives the placed tiles back", board, tiles(play).size());
        for (View tile : tiles(play)) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        View first = tiles(play).get(0);
        // Two tiles are placed; tapping slot 1 returns only the second one, so the first stays off
        // the board.
        tap(first);
        tap(tiles(play).get(0));
        tap(slot(play, 1));
        idle(300);
        assertEquals(board - 1, tiles(play).size());
        assertFalse("the tile still in slot 0 stays off the board", tiles(play).contains(first));
        // Clearing slot 0 empties every slot; the full answer then earns back the 60 the hint
        // cost.
        tap(slot(play, 0));
        idle(300);
        spell(play, answer);
        assertEquals("-60 for the hint, +60 for the answer", points, data().getCurrentPoint());
    }

    private static View slot(PlayActivity play, int index) {
        return ((ViewGroup) play.findViewById(R.id.layoutAnswer)).getChildAt(index);
    }

    @Test
    public void hintAndFreeNeedMoreThanTheirCostAndFreeFallsToAHint() throws Exception {
        PlayActivity play = PuzzleTest.puzzle();
        // 60 is not more than the hint's cost, so the guide opens instead and no points are taken.
        data().setCurrentPoint(60);
        tap(play, R.id.layout_hint);
        assertTrue(showing(dialog(play, GuideDialog.CLASS_NAME)));
        assertEquals(60, data().getCurrentPoint());
        play.onBackPressed();

        // The same holds for free at 10, its own cost.
        data().setCurrentPoint(10);
        tap(play, R.id.layout_free);
        assertTrue(showing(dialog(play, GuideDialog.CLASS_NAME)));
        assertEquals(10, data().getCurrentPoint());
        play.onBackPressed();

        data().setCurrentPoint(1000);
        // 1000 points cover repeated frees until no decoys are left.
        while (decoys(play) > 0) {
            tap(play, R.id.layout_free);
            idle(600);
        }
        String answer = data().getCurrentPost().getAnswer();
        int board = tiles(play).size();
        // With no decoys, free turns into a hint; at 60 points that hint is refused, so the two
        // placed tiles and their slots stay as they are.
        spell(play, answer.substring(0, 2));
        data().setCurrentPoint(60);
        tap(play, R.id.layout_free);
        idle(1500);
        assertEquals("a free that falls to a refused hint changes nothing", board - 2, tiles(play).size());
        assertEquals(shown(answer.substring(0, 2)), slots(play));
        // Closes the guide that the refused hint opened.
        play.onBackPressed();

        long points = 1000;
        data().setCurrentPoint(points);
        // At 1000 points, free charges the hint's 60, puts the placed tiles back on the board and
        // fills the first letter.
        tap(play, R.id.layout_free);
        assertEquals(points - 60, data().getCurrentPoint());
        assertEquals(shown(answer.substring(0, 1)), slots(play));
        assertEquals(board, tiles(play).size());
        // There is one tap more than the letters, and only letters still missing are charged. For
        // example, a 5-letter answer costs the free's 60 plus 4 hints of 60, 300 in all, and the
        // 5th and 6th taps are free.
        for (int i = 0; i < answer.length() + 1; i++) {
            tap(play, R.id.layout_hint);
        }
        assertEquals("a hint a letter, no more", points - 60L * answer.length(), data().getCurrentPoint());
        assertEquals(shown(answer), slots(play));
    }
}
