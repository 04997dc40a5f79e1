/*
 * Callbacks the view model uses to reach its activity: input check and navigation.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar;

public interface UserActivityNavigator {

    void gotoChallengeActivity();

    void checkUserInput();
}
