/*
 * Receives the position of a tapped ranking row after its animation ends.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank;

public interface RankInterface {
    void callBackRank(int position);
}
