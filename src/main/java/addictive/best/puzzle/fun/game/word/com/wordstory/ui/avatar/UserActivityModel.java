/*
 * Drives the play button's animations and turns a finished press into a call to the navigator's
 * checkUserInput. A three-second CountDownTimer and a half-second bounce restart each other in a
 * loop until removePlayButtonAnimation cancels the timer and detaches the bounce listener. Any
 * touch on the button ends that loop, then plays one animation on down and another on up or
 * cancel.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar;

import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

public class UserActivityModel extends BaseViewModel<UserActivityNavigator> {

    private CountDownTimer countDownTimer;
    private AnimatorSet animatorSet;
    /**
     * Returning true consumes every event, so the view's own click handling never sees these
     * touches.
     */
    private View.OnTouchListener onTouchPlayButtonListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs on every event of a gesture, so the bounce loop stops as soon as the button is
            // first touched.
            removePlayButtonAnimation();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimationManager.getInstance().getZoomOutAnimation(v, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
                // Runs on UP only, so a cancelled press submits nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getNavigator().checkUserInput();
                }
            }
            return true;
        }
    };

    public void setTouchAnimation(View view) {
        view.setOnTouchListener(onTouchPlayButtonListener);
    }

    // Bounces the play button every 3 seconds until removePlayButtonAnimation runs
    public void addPlayButtonAnimation(final View viewBtnPlay) {
        animatorSet = AnimationManager.getInstance()
                .getBounceInAnimationButton(viewBtnPlay, 500, 1.0f, 1.5f);
        // The listener reads countDownTimer when a bounce ends; that field is assigned below
        // before any bounce can start, since the first bounce waits on the timer.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                countDownTimer.start();
            }
        });
        // Only onFinish matters here; the one-second ticks do nothing.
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

    /**
     * Called on every touch event and from onDestroy; nothing re-adds the listener, so the loop
     * stays stopped once this runs.
     */
    public void removePlayButtonAnimation() {
        // The fields are null until addPlayButtonAnimation has run.
        countDownTimer.cancel();
        // A bounce under way would otherwise restart the timer when it ends.
        animatorSet.removeAllListeners();
    }
}
