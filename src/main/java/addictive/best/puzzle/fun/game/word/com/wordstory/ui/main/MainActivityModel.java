/*
 * Holds the main menu's play button behaviour and its quit dialog. A touch listener stops the idle
 * bounce, zooms the view on press and release, and asks the navigator to start play on release.
 * The idle loop alternates a 3-second timer and a bounce, each starting the other when it ends.
 * showExitDialog builds a two-button message dialog whose first button makes the navigator close
 * the screen.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.main;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.dialog.MessageDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class MainActivityModel extends BaseViewModel<MainActivityNavigator> {
    private CountDownTimer countDownTimer;
    private AnimatorSet animatorSet;
    private View.OnTouchListener onTouchPlayButtonListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Any event stops the idle loop for good; nothing in this listener restarts it.
            removePlayButtonAnimation();
            Log.d("", "onTouchPlayMainListener " + motionEvent.getAction());
            // Press zooms out. Release or cancel zooms back; only a release starts play.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                AnimationManager.getInstance().getZoomOutAnimation(view, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_300, 1.0f, 1.3f).start();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getNavigator().gotoPlayActivity();
                }
            }
            // Consuming each event keeps the gesture on this view through to its release.
            return true;
        }
    };

    public void setTouchAnimation(View view) {
        view.setOnTouchListener(onTouchPlayButtonListener);
    }

    public void onClickSetting() {
    }

    public void showExitDialog(FragmentManager fragmentManager, String message, String btn1Text, String btn2Text) {
        MessageDialog dialog = new MessageDialog();
        Bundle b = new Bundle();
        b.putString(MessageDialog.PARAM_MESSAGE, message);
        b.putString(MessageDialog.PARAM_BUTTON_1, btn1Text);
        b.putString(MessageDialog.PARAM_BUTTON_2, btn2Text);
        dialog.setArguments(b);
        // Only button1 closes the screen, but any click, button1 included, dismisses the dialog.
        dialog.setOnClickListener(v -> {
            if (v.getId() == R.id.button1) {
                getNavigator().exitActivity();
            }
            dialog.dismiss();
        });
        dialog.show(fragmentManager, MessageDialog.CLASS_NAME);

    }

    /**
     * Call before removePlayButtonAnimation. The timer starts first, so the first bounce comes 3 s
     * after the call, and each bounce's end starts another 3 s wait.
     */
    public void addPlayButtonAnimation(View view) {
        animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(view, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.5f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reads the timer field only when a bounce ends, after the timer below has been
                // assigned.
                countDownTimer.start();
            }
        });
        countDownTimer = new CountDownTimer(3000, 1000) {
            // The 1 s ticks do nothing; only the end of the wait matters.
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

    public void removePlayButtonAnimation() {
        // Precondition: addPlayButtonAnimation must have run first, or the fields are null.
        countDownTimer.cancel();
        // A bounce under way would otherwise restart the timer when it ends.
        animatorSet.removeAllListeners();
    }
}
