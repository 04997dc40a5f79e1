/*
 * Drives the reward screen's continue button and the user rank kept in AppDataManager. The button
 * repeats a cycle: a 3000 ms timer, then a 500 ms bounce whose end restarts the timer. Any touch
 * on the button stops the cycle, and a release then asks the navigator to move on.
 * addContinueButtonAnimation must run before any touch or removeContinueButtonAnimation call.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward;

import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class RewardActivityModel extends BaseViewModel<RewardActivityNavigator> {

    private CountDownTimer countDownTimer;
    private AnimatorSet bounceInAnimationButton;

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchContinueButtonListener = ((v, event) -> {
        removeContinueButtonAnimation();
        Log.d("", "onTouchPlayMainListener " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomOutAnimation(v, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
            // A cancelled gesture only zooms back; a release navigates.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getNavigator().gotoPlayActivity();
            }
        }
        return true;
    });

    void setTouchAnimation(View button) {
        button.setOnTouchListener(onTouchContinueButtonListener);
    }

    void addContinueButtonAnimation(View continueButton) {
        bounceInAnimationButton = AnimationManager.getInstance().getBounceInAnimationButton(continueButton, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.5f);

        bounceInAnimationButton.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An AnimatorSet also reports its end after a cancel, so a cancelled bounce
                // restarts the wait too unless the listener has been removed.
                countDownTimer.start();
            }
        });

        // Assigned after the listener is attached, but that listener runs only when a bounce ends,
        // and the first bounce comes from this timer, so the field is set by then.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                bounceInAnimationButton.start();
            }

        };
        // The first bounce comes 3000 ms after the button is set up.
        countDownTimer.start();
    }

    void removeContinueButtonAnimation() {
        // Needs addContinueButtonAnimation to have run first, otherwise the fields are null.
        countDownTimer.cancel();
        // A bounce under way would otherwise restart the timer when it ends.
        bounceInAnimationButton.removeAllListeners();
    }

    public void addUserRank() {
        long rank = AppDataManager.getInstance().getCurrentRank();
        // The rank is read, then written back increased by RANK_USER.
        AppDataManager.getInstance().setCurrentRank(rank + AppDataManager.RANK_USER);
    }
}
