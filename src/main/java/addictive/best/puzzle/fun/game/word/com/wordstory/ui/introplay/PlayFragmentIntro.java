/*
 * Declares an empty class with no fields or methods.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay;

public class PlayFragmentIntro  {
}
