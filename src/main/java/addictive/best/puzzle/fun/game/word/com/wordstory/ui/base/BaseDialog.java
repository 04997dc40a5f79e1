/*
 * Declares an abstract class with no members or behavior.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.base;

public abstract class BaseDialog {
}
