/*
 * Shows the second intro guide text as an HTextView animation, then makes the play view advance to
 * IntroFragmentActionThird. The fragment follows the same order as the first step: text animation,
 * then the touch listener, then press and release animations, then the fragment swap. The swap
 * runs only from the end listener of the release animation, never directly from the touch. The
 * cached host activity supplies the support fragment manager used for the replacement in
 * R.id.frame_intro.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hanks.htextview.base.AnimationListener;
import com.hanks.htextview.base.HTextView;

public class IntroFragmentActionSecond extends Fragment implements View.OnTouchListener{
    /**
     * Filled in onAttach; a host that is an Activity but not an IntroActionActivity makes the cast
     * throw, and a non-Activity context leaves it null for onTouchContinueButton.
     */
    private IntroActionActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (IntroActionActivity) context;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container here; the fragment manager attaches the
        // returned view.
        final View view = inflater.inflate(R.layout.fragment_intro_action_second, container, false);
        initView(view);
        return view;
    }
    private void initView(final View view) {
        HTextView txtIntroAction=view.findViewById(R.id.txt_intro_action);
        txtIntroAction.animateText(getString(R.string.intro_guide_second));
        txtIntroAction.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(HTextView textView) {
                // The listener is attached only after the second guide text has fully appeared, so
                // the play view cannot act before then.
                view.findViewById(R.id.view_btn_play).setOnTouchListener(IntroFragmentActionSecond.this);
            }
        });
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Press animation on DOWN; UP and CANCEL both scale back, but only UP advances the intro.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // Started on every ACTION_DOWN for whatever view this listener is on, before the view
            // id is checked.
            AnimationManager.getInstance().getZoomInAnimation(
                    view, AnimationManager.ANIMATION_TIME_100,
                    1.0f,
                    0.9f).start();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // The release branch acts only for R.id.view_btn_play; other ids end the gesture
            // without an animation.
            switch (view.getId()) {
                case R.id.view_btn_play:
                    AnimatorSet set = AnimationManager.getInstance().getZoomInAnimation(
                            view, AnimationManager.ANIMATION_TIME_300,
                            1.1f, 1.0f);
                    // On CANCEL the view is animated back but the listener stays, so a later full
                    // tap still advances.
                    if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        set.start();
                        break;
                    }
                    // One release is enough; a second tap during the animation would otherwise go
                    // on twice.
                    view.setOnTouchListener(null);
                    // Advancing is tied to the end of the release animation, so the button
                    // finishes animating before the fragment is replaced.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            onTouchContinueButton();
                        }
                    });
                    set.start();
                    break;
            }
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this
        // listener.
        return true;
    }
    private void onTouchContinueButton() {
        // The transaction is not added to the back stack, and commit runs it later on the main
        // thread.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // The third step takes this fragment's place in R.id.frame_intro.
        fragmentTransaction.replace(R.id.frame_intro, new IntroFragmentActionThird());
        fragmentTransaction.commit();
    }
}
