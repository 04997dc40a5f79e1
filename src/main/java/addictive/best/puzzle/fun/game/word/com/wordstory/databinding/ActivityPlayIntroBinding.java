/*
 * Gives typed access to the activity_play_intro layout. The congratulation overlay, the confetti
 * view and the minus-point container are final fields that the constructor sets once. The intro
 * view model and the congratulation flag are bindable values kept here but written only through
 * the abstract setters. Every inflate and bind overload resolves through DataBindingUtil with
 * R.layout.activity_play_intro, and the short forms supply the default component.
 * ActivityPlayIntroBindingImpl is the subclass that turns the flag into the overlay's visibility.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay.PlayActivityModelIntro;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds the views of R.layout.activity_play_intro that the activity reaches through the binding: the
 * congratulation overlay, the confetti view and the minus-point container.
 */
public abstract class ActivityPlayIntroBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final View viewCongrat;
    @NonNull
    public final KonfettiView viewKonfetti;
    @NonNull
    public final RelativeLayout viewMinusPoint;
    @Bindable
    protected PlayActivityModelIntro mViewModelPlay;
    /**
     * Drives viewCongrat's visibility. Change it only through setIsCongratulation.
     */
    @Bindable
    protected boolean mIsCongratulation;

    protected ActivityPlayIntroBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View viewCongrat, KonfettiView viewKonfetti, RelativeLayout viewMinusPoint) {
        // The three views arrive already cast, in the order ActivityPlayIntroBindingImpl reads
        // them from its slots 1, 2 and 3.
        super(bindingComponent, root, localFieldCount);
        this.viewCongrat = viewCongrat;
        this.viewKonfetti = viewKonfetti;
        this.viewMinusPoint = viewMinusPoint;
    }

    /**
     * ActivityPlayIntroBindingImpl only stores the model and raises no dirty bit, so setting it
     * changes no views.
     */
    public abstract void setViewModelPlay(@Nullable PlayActivityModelIntro viewModelPlay);

    @Nullable
    public PlayActivityModelIntro getViewModelPlay() {
        return mViewModelPlay;
    }

    /**
     * ActivityPlayIntroBindingImpl stores the flag, marks it dirty and requests a rebind, so the
     * overlay follows it on the next binding pass.
     */
    public abstract void setIsCongratulation(boolean isCongratulation);

    public boolean getIsCongratulation() {
        // Returns the last value set, or false before any call because the field starts at the
        // boolean default.
        return mIsCongratulation;
    }

    @NonNull
    public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityPlayIntroBinding>inflate(inflater, R.layout.activity_play_intro, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPlayIntroBinding>inflate(inflater, R.layout.activity_play_intro, null, false, bindingComponent);
    }

    public static ActivityPlayIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds when view is the root of an inflated activity_play_intro hierarchy.
        return (ActivityPlayIntroBinding) bind(bindingComponent, view, R.layout.activity_play_intro);
    }
}
