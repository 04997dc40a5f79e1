/*
 * Lets the intro reward model ask its screen to move on.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward;

public interface RewardActivityNavigatorIntro {
    void gotoPlayActivity();
}
