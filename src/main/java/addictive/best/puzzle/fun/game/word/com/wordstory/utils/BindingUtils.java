package addictive.best.puzzle.fun.game.word.com.wordstory.utils;

/**
 * Has no members; final, so it cannot be subclassed.
 */
public final class BindingUtils {
}
