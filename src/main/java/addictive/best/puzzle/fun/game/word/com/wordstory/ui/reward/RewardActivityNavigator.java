/*
 * Lets the reward model tell its screen to leave once continue is released.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward;

public interface RewardActivityNavigator {
    void gotoPlayActivity();
}
