package addictive.best.puzzle.fun.game.word.com.wordstory.utils;

/**
 * Declares nothing yet; final blocks any subclass of it.
 */
public final class ViewUtils {

}
