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

/**
 * View model for the intro continue button: a bounce every few seconds until the user touches it.
 */
public class RewardActivityModelIntro extends BaseViewModel<RewardActivityNavigatorIntro> {
    private CountDownTimer countDownTimer;
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchContinueButtonListener = (view, motionEvent) -> {
        // Any touch event cancels the pending bounce timer.
        removeContinueButtonAnimation();
        Log.d("", "onTouchPlayMainListener " + motionEvent.getAction());
        // Press zooms out. Release or cancel zooms back and navigates, so a cancelled gesture also
        // moves on. Returning true consumes every event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomOutAnimation(view, 300, 1.0f, 1.3f).start();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            AnimationManager.getInstance().getZoomInAnimation(view, 300, 1.0f, 1.3f).start();
            getNavigator().gotoPlayActivity();
        }
        return true;
    };

    void setTouchAnimation(View view) {
        view.setOnTouchListener(onTouchContinueButtonListener);
    }

    /**
     * Loop: wait 3 s, bounce for 500 ms, then restart the wait when the bounce ends.
     */
    void addContinueButtonAnimation(View view) {
        final AnimatorSet animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(view, 500, 1.0f, 1.5f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reads the field when the animation ends, so assigning the timer below this
                // listener is fine.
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
        // Precondition: addContinueButtonAnimation must have run first, or countDownTimer is null.
        countDownTimer.cancel();
    }

    public void addUserRank() {
        long currentRank = AppDataManager.getInstance().getCurrentRank();
        // Adds 50, the same span the reward bar animates over.
        AppDataManager.getInstance().setCurrentRank(currentRank + 50);
    }

}
