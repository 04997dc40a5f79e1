/*
 * Callbacks the model makes through getNavigator(): screen refreshes after taps and hints, the
 * verdict on a filled answer, minus-point animations, leaving the screen and the purchase dialog.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight;

public interface ChallengeActivityNavigator {
    void updateQuestionRightView();

    void updateTitleView();

    void updateAnswerView();

    void updateQuestionHintView();

    void updateQuestionWrongView();

    void disableQuestionView();

    void onRightAnswer();

    void onWrongAnswer();

    void onHintSuccess();

    void gotoMainActivity();

    void gotoRewardActivity();

    void addMinusHintViewAnimation();

    void addMinusFreeViewAnimation();

    void showPurchaseDialog();
}
