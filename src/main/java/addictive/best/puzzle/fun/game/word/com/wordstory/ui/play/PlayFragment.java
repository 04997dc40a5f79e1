/*
 * Declares an empty PlayFragment class with no fields or methods.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.play;

public class PlayFragment {
}
