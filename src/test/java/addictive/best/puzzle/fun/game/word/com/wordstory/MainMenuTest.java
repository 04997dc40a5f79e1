/*
 * Opens the main menu through Player for a player at a chosen leader rank. Each test checks the
 * labels, where each button leads, that leaving during the bounce leaves the main thread idle, the
 * question that back asks, and the purchase and settings dialogs. Dialogs are looked up by
 * fragment tag after a short idle.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import static addictive.best.puzzle.fun.game.word.com.wordstory.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import addictive.best.puzzle.fun.game.word.com.wordstory.dialog.MessageDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.setting.SettingDialog;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4, the main menu, and job 12, its purchase and settings dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void menuShowsDayAndPointsAndOpensPuzzleRankingOrChallenge() throws Exception {
        // Fifty past leader 0's rank: play here starts PlayActivity, while menu(1, 0) below, at a
        // leader's exact rank, starts the challenge.
        MainActivity main = menu(0, 50);
        // menu derives the level from the rank, so rank 250 shows "Day : 4".
        assertEquals("Day : " + data().getCurrentLevel(), text(main, R.id.btn_level));
        assertEquals("" + data().getCurrentPoint(), text(main, R.id.btn_point));
        // The banner ad reports its load through a toast.
        assertTrue(ShadowToast.showedToast("banner onAdLoaded"));

        // Each tap starts an activity while the menu stays, so next() checks each start in the
        // order made.
        tap(main, R.id.view_rank);
        next(RankingActivity.class);
        tap(main, R.id.view_btn_play);
        next(PlayActivity.class);

        main = menu(1, 0);
        tap(main, R.id.view_btn_play);
        next(ChallengeActivity.class);
    }

    @Test
    public void leavingTheMenuDuringABounceEndsTheBounceLoop() throws Exception {
        // Player runs main-thread tasks until play scales, destroys the menu, lets 2 s pass, and
        // expects no scheduled task left.
        assertTrue("the bounce loop runs on", quietAfterLeavingMidBounce(menu(0, 50), R.id.view_btn_play));
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        MainActivity main = menu(0, 50);
        // Back opens MessageDialog instead of finishing: button2 (Play on) dismisses it and
        // button1 finishes the menu.
        main.onBackPressed();
        DialogFragment ask = dialog(main, MessageDialog.CLASS_NAME);
        assertTrue(showing(ask));
        assertEquals("Play on", text(ask.getDialog(), R.id.button2));
        ask.getDialog().findViewById(R.id.button2).performClick();
        idle(100);
        assertFalse(showing(ask));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ask = dialog(main, MessageDialog.CLASS_NAME);
        ask.getDialog().findViewById(R.id.button1).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void purchaseDialogListsSixPacksAndSettingsOpensAndCloses() throws Exception {
        MainActivity main = menu(0, 50);
        tap(main, R.id.btn_add_money);
        // The purchase dialog is found under GuideDialog's tag.
        DialogFragment purchase = dialog(main, GuideDialog.CLASS_NAME);
        assertTrue(showing(purchase));
        RecyclerView packs = purchase.getDialog().findViewById(R.id.viewListPurchase);
        assertEquals(6, packs.getAdapter().getItemCount());
        // The row at position 2 must already be laid out for findViewHolderForAdapterPosition to
        // return it.
        packs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.viewBtnBuy).performClick();
        // A buy shows only a toast naming the pack's position; 600 ms let it appear.
        idle(600);
        assertEquals("click at postion purchase 2", ShadowToast.getTextOfLatestToast());
        purchase.getDialog().findViewById(R.id.imv_close).performClick();
        // Dismissal happens through the fragment manager, so 100 ms pass before the check.
        idle(100);
        assertFalse(showing(purchase));

        tap(main, R.id.view_setting);
        DialogFragment setting = dialog(main, SettingDialog.CLASS_NAME);
        assertTrue(showing(setting));
        setting.getDialog().findViewById(R.id.imv_close).performClick();
        idle(100);
        assertFalse(showing(setting));
    }
}
