/*
 * Declares the callbacks PlayActivityIntro implements and hands to its view model through
 * setNavigator: answer outcomes, view refreshes, animations, navigation and the purchase dialog.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay;

public interface PlayActivityNavigatorIntro {
    void onRightAnswer();

    void onWrongAnswer();

    void onHintSuccess();

    void updateAnswerView();

    void updateQuestionWrongView();

    void updateQuestionRightView();

    void updateQuestionHintView();

    void addMinusHintViewAnimation();

    void disableQuestionView();

    void gotoRewardActivity();

    void showPurchaseDialog();

    void updateTitleView();
}
