/*
 * Lets the main menu model start play or close its screen.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.main;

public interface MainActivityNavigator {
    void gotoPlayActivity();
    void exitActivity();
}
