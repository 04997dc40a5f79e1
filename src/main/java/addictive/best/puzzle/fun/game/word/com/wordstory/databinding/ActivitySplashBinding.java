/*
 * Gives typed access to activity_splash. The logo image is a final field that the constructor sets
 * once, and the splash view model is a bindable field written through the abstract setter. All
 * inflate and bind overloads end in DataBindingUtil with R.layout.activity_splash, and the short
 * forms supply the default DataBindingComponent.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash.SplashViewModel;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holds the views of R.layout.activity_splash: the logo. mViewModelSplash is its only bindable
 * variable.
 */
public abstract class ActivitySplashBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imvSplashLogo;
    @Bindable
    protected SplashViewModel mViewModelSplash;

    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imvSplashLogo) {
        // The logo arrives already found and cast by the caller.
        super(bindingComponent, root, localFieldCount);
        this.imvSplashLogo = imvSplashLogo;
    }

    /**
     * The concrete binding decides whether storing the model schedules a rebind.
     */
    public abstract void setViewModelSplash(@Nullable SplashViewModel viewModelSplash);

    @Nullable
    public SplashViewModel getViewModelSplash() {
        // Null until a model has been stored.
        return mViewModelSplash;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout's root gets no parent-based layout parameters and
        // stays unattached.
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds when view is the root of an inflated activity_splash hierarchy.
        return (ActivitySplashBinding) bind(bindingComponent, view, R.layout.activity_splash);
    }
}
