/*
 * Gives access to the activity_rank layout, with no view fields and only the bindable ranking view
 * model, which the subclass's setter writes. The inflate and bind overloads all go through
 * DataBindingUtil with R.layout.activity_rank, and the short forms fill in the default
 * DataBindingComponent.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivityModel;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of R.layout.activity_rank. The activity looks its views up itself, so it holds only the
 * bindable mViewModelRank.
 */
public abstract class ActivityRankBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected RankingActivityModel mViewModelRank;

    protected ActivityRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // No views are handed in here. localFieldCount only tells the base class how many
        // observables the subclass tracks.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * ActivityRankBindingImpl stores the model without marking anything dirty.
     */
    public abstract void setViewModelRank(@Nullable RankingActivityModel viewModelRank);

    @Nullable
    public RankingActivityModel getViewModelRank() {
        // Null until a model has been set.
        return mViewModelRank;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityRankBinding>inflate(inflater, R.layout.activity_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRankBinding>inflate(inflater, R.layout.activity_rank, null, false, bindingComponent);
    }

    public static ActivityRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds when view is the root of an inflated activity_rank hierarchy.
        return (ActivityRankBinding) bind(bindingComponent, view, R.layout.activity_rank);
    }
}
