/*
 * The two screens the splash model can send the player to after its logo animation.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash;

public interface SplashNavigator {
    void gotoMainActivity();
    void gotoIntroActivity();
}
