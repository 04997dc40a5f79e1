/*
 * View model for the ranking screen; it adds nothing beyond BaseViewModel typed with
 * RankingNavigator.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank;

import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;

public class RankingActivityModel extends BaseViewModel<RankingNavigator> {

    public RankingActivityModel() {
        super();
    }

}
