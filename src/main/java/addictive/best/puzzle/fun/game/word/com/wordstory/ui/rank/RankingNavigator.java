/*
 * Navigator type for the ranking view model; it declares no methods.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank;

public interface RankingNavigator {
}
