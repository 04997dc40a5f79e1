package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay;

/**
 * Declares only the type, with no fields or methods.
 */
public class PlayFragmentIntro  {
}
