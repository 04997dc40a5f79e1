package addictive.best.puzzle.fun.game.word.com.wordstory.ui.play;

/**
 * Holds no members.
 */
public class PlayFragment {
}
