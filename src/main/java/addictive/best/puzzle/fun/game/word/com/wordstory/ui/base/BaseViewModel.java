package addictive.best.puzzle.fun.game.word.com.wordstory.ui.base;

/**
 * Base of every screen's view model: it holds the navigator, the screen that carries out the
 * model's navigation calls.
 */
public abstract class BaseViewModel<N> {
    private N mNavigator;

    public N getNavigator() {
        return mNavigator;
    }

    public void setNavigator(N navigator) {
        this.mNavigator = navigator;
    }
}
