/*
 * Gives typed access to the activity_play layout. The congratulation overlay, the confetti view
 * and the minus-point container are final fields that the constructor sets once. The play view
 * model and the congratulation flag are bindable values stored here but written only through the
 * abstract setters. All inflate and bind overloads resolve through DataBindingUtil with
 * R.layout.activity_play, and the short forms supply the default component.
 * ActivityPlayBindingImpl is the subclass that turns the flag into the overlay's visibility.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivityModel;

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
 * Holds the views of R.layout.activity_play that the activity reaches through the binding: the
 * congratulation overlay, the confetti view and the minus-point container.
 */
public abstract class ActivityPlayBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final View viewCongrat;
    @NonNull
    public final KonfettiView viewKonfetti;
    @NonNull
    public final RelativeLayout viewMinusPoint;
    @Bindable
    protected PlayActivityModel mViewModelPlay;
    /**
     * Drives viewCongrat's visibility. Change it only through setIsCongratulation.
     */
    @Bindable
    protected boolean mIsCongratulation;

    protected ActivityPlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View viewCongrat, KonfettiView viewKonfetti, RelativeLayout viewMinusPoint) {
        // The three views arrive already cast, in the order ActivityPlayBindingImpl reads them
        // from its slots 1, 2 and 3.
        super(bindingComponent, root, localFieldCount);
        this.viewCongrat = viewCongrat;
        this.viewKonfetti = viewKonfetti;
        this.viewMinusPoint = viewMinusPoint;
    }

    /**
     * ActivityPlayBindingImpl only stores the model and marks nothing dirty, so setting it changes
     * no views.
     */
    public abstract void setViewModelPlay(@Nullable PlayActivityModel viewModelPlay);

    @Nullable
    public PlayActivityModel getViewModelPlay() {
        return mViewModelPlay;
    }

    /**
     * ActivityPlayBindingImpl stores the flag, marks it dirty and requests a rebind, so the
     * overlay updates on the next binding pass.
     */
    public abstract void setIsCongratulation(boolean isCongratulation);

    public boolean getIsCongratulation() {
        // Returns the last value set, or false before any call because the field starts at the
        // boolean default.
        return mIsCongratulation;
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPlayBinding>inflate(inflater, R.layout.activity_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPlayBinding>inflate(inflater, R.layout.activity_play, null, false, bindingComponent);
    }

    public static ActivityPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds when view is the root of an inflated activity_play hierarchy.
        return (ActivityPlayBinding) bind(bindingComponent, view, R.layout.activity_play);
    }
}
