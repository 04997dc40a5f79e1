/*
 * Holds the integer ids for data-binding variables; DataBinderMapperImpl maps the same numbers
 * back to these names, so the two must stay in step.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

public class BR {
    public static final int _all = 0;

    public static final int isCongratulation = 7;

    public static final int viewModel = 5;

    public static final int viewModelChallenge = 8;

    public static final int viewModelPlay = 1;

    public static final int viewModelRank = 4;

    public static final int viewModelReward = 6;

    public static final int viewModelRewardIntro = 2;

    public static final int viewModelSplash = 9;

    public static final int viewModelUser = 3;
}
