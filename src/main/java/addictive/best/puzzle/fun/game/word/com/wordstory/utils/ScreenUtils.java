package addictive.best.puzzle.fun.game.word.com.wordstory.utils;

/**
 * Empty holder class; final, so nothing can extend it.
 */
public final class ScreenUtils {

}
