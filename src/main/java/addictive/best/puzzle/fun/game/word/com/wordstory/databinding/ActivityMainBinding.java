/*
 * Gives typed access to the activity_main layout. The constructor fills the three view fields
 * once, and they are final. The view model sits in a bindable field that only the subclass's
 * setter writes. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_main, and the shorter overloads fill in the default DataBindingComponent, so
 * the caller only ever supplies the inflater or the view.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivityModel;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the views of R.layout.activity_main: the banner, the play button and its container.
 * mViewModel is its only bindable variable.
 */
public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final RelativeLayout viewBtnPlay;
    @Bindable
    protected MainActivityModel mViewModel;

    /**
     * The order (ad view, play button, its container) matches the casts in ActivityMainBindingImpl.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AdView adView, ImageView btnPlay, RelativeLayout viewBtnPlay) {
        // localFieldCount tells the base class how many observable slots the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.btnPlay = btnPlay;
        this.viewBtnPlay = viewBtnPlay;
    }

    /**
     * The concrete binding implements this and decides whether storing the model also schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MainActivityModel viewModel);

    @Nullable
    public MainActivityModel getViewModel() {
        // Null until a model has been stored.
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies the layout parameters.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout's root gets no parent-based layout parameters and is
        // not attached anywhere.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_main for this cast to hold.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
