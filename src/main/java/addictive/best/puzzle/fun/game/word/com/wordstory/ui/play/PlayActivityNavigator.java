/*
 * Callbacks PlayActivityModel uses to refresh the play screen, report judged answers, animate
 * point changes, navigate and offer purchases; the model also casts its implementer to Activity.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.play;

public interface PlayActivityNavigator {

    public void updateAnswerView();

    public void gotoRewardActivity();

    public void updateQuestionWrongView();
    public void updateQuestionRightView();
    public void updateQuestionHintView();
    public void disableQuestionView();
    public void onWrongAnswer();
    public void onRightAnswer();
    public void onHintSuccess();
    public void updateTitleView();
    public void addMinusHintViewAnimation();
    public void addMinusFreeViewAnimation();
    public void showPurchaseDialog();
}
