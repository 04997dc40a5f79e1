/*
 * Empty holder class; the file declares no fields or methods.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.utils;

public final class ViewUtils {

}
