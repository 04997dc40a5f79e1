/*
 * Opens the ranking from the main menu and checks row order, names, pictures and lock marks
 * against the leader list from data(). ranking() forces a measure and a tall layout so the
 * RecyclerView binds every row. row(), name() and picture() then read the bound views by adapter
 * position. picture() compares the resource id that the row's background drawable was created
 * from, read through Robolectric's shadow.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11, the ranking, and the rule that places the player in it. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /** The ranking as the main menu opens it, laid out tall enough to bind every row. */
    static RecyclerView ranking(int leader, long past) throws Exception {
        tap(menu(leader, past), R.id.view_rank);
        RankingActivity rank = next(RankingActivity.class);
        RecyclerView rows = rank.findViewById(R.id.recycleRank);
        // With zero, that is UNSPECIFIED, specs and a 20000 px tall layout, every position gets a
        // bound holder; a shorter layout would leave lower rows unbound.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 20000);
        return rows;
    }

    static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // this would throw for such a row.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.txtName)).getText().toString();
    }

    static int picture(RecyclerView rows, int position) {
        return shadowOf(row(rows, position).findViewById(R.id.imvLeader).getBackground()).getCreatedFromResId();
    }

    @Test
    public void playerSitsUnderTheNextLeaderWithUnreachedLeadersHidden() throws Exception {
        RecyclerView rows = ranking(0, 50);
        int leaders = data().getListLeader().size();
        // Example: with 5 leaders there are 6 rows. The player is at position 4, leader(1) at 3,
        // leader(0) at 5, and rows 0 to 2 show hidden pictures.
        int player = leaders - 1; // highest first: the leaders above the second, the second, the player, the first
        assertEquals(leaders + 1, rows.getAdapter().getItemCount());
        assertEquals(leader(-1).getName(), name(rows, 0));
        assertEquals("Kim", name(rows, player));
        assertEquals(image("user_two"), picture(rows, player));
        assertEquals(leader(1).getName(), name(rows, player - 1));
        assertEquals(image(leader(1).getImage()), picture(rows, player - 1));
        for (int above = 0; above < player - 1; above++) {
            // Every leader above the next one to beat shows the noname picture, not its own.
            assertEquals("row " + above, R.drawable.noname, picture(rows, above));
        }
        // The next leader shows no lock mark; the leader already passed, below the player, does.
        assertEquals(View.GONE, row(rows, player - 1).findViewById(R.id.imvCloseLeader).getVisibility());
        assertEquals(leader(0).getName(), name(rows, player + 1));
        assertEquals(View.VISIBLE, row(rows, player + 1).findViewById(R.id.imvCloseLeader).getVisibility());

        // Clicking the player's row shows a toast that carries its position, checked after 600 ms.
        row(rows, player).performClick();
        idle(600);
        assertEquals("click at postion purchase " + player, ShadowToast.getTextOfLatestToast());
        RankingActivity rank = (RankingActivity) rows.getContext();
        rank.findViewById(R.id.imv_close).performClick();
        assertTrue(rank.isFinishing());
    }
}
