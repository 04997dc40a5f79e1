/*
 * Holds the intro reward screen's Continue button behaviour. A touch listener stops the idle
 * bounce, zooms the view on press and release, and calls the navigator on release. The idle loop
 * pairs a 3-second timer with a bounce: the timer's end starts the bounce, and the bounce's end
 * restarts the timer. A separate step raises the stored rank by a fixed amount.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward;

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

public class RewardActivityModelIntro extends BaseViewModel<RewardActivityNavigatorIntro> {
    private CountDownTimer countDownTimer;
    private AnimatorSet animatorSet;
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchContinueButtonListener = (view, motionEvent) -> {
        // Every event, even a cancel, ends the idle loop for good; nothing in this listener starts
        // it again.
        removeContinueButtonAnimation();
        Log.d("", "onTouchPlayMainListener " + motionEvent.getAction());
        // Press zooms out. Release or cancel zooms back; only a release navigates. Returning true
        // consumes every event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomOutAnimation(view, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                getNavigator().gotoPlayActivity();
            }
        }
        return true;
    };

    void setTouchAnimation(View view) {
        view.setOnTouchListener(onTouchContinueButtonListener);
    }

    /**
     * Call once before removeContinueButtonAnimation. The first bounce comes 3 s after this call,
     * and later bounces follow each 3 s wait plus the bounce's own running time.
     */
    void addContinueButtonAnimation(View view) {
        animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(view, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.5f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reads the timer field only when a bounce ends, and by then the timer below has
                // been assigned.
                countDownTimer.start();
            }
        });
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                animatorSet.start();
            }
        };
        countDownTimer.start();

    }

    void removeContinueButtonAnimation() {
        // Precondition: addContinueButtonAnimation must have run first, or the fields are null.
        countDownTimer.cancel();
        // A bounce under way would otherwise restart the timer when it ends.
        animatorSet.removeAllListeners();
    }

    /**
     * Adds RANK_USER to the stored rank and saves the result through the data manager.
     */
    public void addUserRank() {
        long currentRank = AppDataManager.getInstance().getCurrentRank();
        AppDataManager.getInstance().setCurrentRank(currentRank + AppDataManager.RANK_USER);
    }

}
