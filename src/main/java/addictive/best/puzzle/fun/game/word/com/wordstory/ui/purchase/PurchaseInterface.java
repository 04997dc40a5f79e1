/*
 * Receives the list position of a tapped buy button after its animation ends.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase;

public interface PurchaseInterface {
    void callBackPurchased(int position);
}
