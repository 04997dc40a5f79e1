/*
 * Binds the reward screen layout to Java fields, each public final field holding one view from
 * that layout, plus a bindable RewardActivityModel. Every static inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_reward, and both bind overloads end in
 * ViewDataBinding.bind with the same id. Either way, the object returned is the concrete subclass
 * that located the views. The model lives in a protected field that only subclasses assign,
 * through the abstract setter.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivityModel;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public abstract class ActivityRewardBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView btnRewardContinue;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imvLeader;
    @NonNull
    public final ImageView imvOverLeader;
    @NonNull
    public final View include;
    @NonNull
    public final RoundCornerProgressBar prbReward;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final FontTextViewOutLine txtLevel;
    @NonNull
    public final RelativeLayout viewBtnRewardContinue;
    @Bindable
    protected RewardActivityModel mViewModelReward;

    /**
     * Receives views the subclass has already found and cast, and stores them; localFieldCount is
     * passed to the ViewDataBinding constructor unchanged.
     */
    protected ActivityRewardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnRewardContinue, ImageView imageView, ImageView imvLeader, ImageView imvOverLeader,
            View include, RoundCornerProgressBar prbReward, RelativeLayout relativeLayout,
            FontTextViewOutLine txtLevel, RelativeLayout viewBtnRewardContinue) {
        super(bindingComponent, root, localFieldCount);
        this.btnRewardContinue = btnRewardContinue;
        this.imageView = imageView;
        this.imvLeader = imvLeader;
        this.imvOverLeader = imvOverLeader;
        this.include = include;
        this.prbReward = prbReward;
        this.relativeLayout = relativeLayout;
        this.txtLevel = txtLevel;
        this.viewBtnRewardContinue = viewBtnRewardContinue;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model marks anything dirty or
     * requests a rebind.
     */
    public abstract void setViewModelReward(@Nullable RewardActivityModel viewModelReward);

    @Nullable
    public RewardActivityModel getViewModelReward() {
        return mViewModelReward;
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects activity_reward; the generic inflate builds whichever binding
        // class is registered for that layout.
        return DataBindingUtil.<ActivityRewardBinding>inflate(inflater, R.layout.activity_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back unattached and no
        // parent layout params are applied.
        return DataBindingUtil.<ActivityRewardBinding>inflate(inflater, R.layout.activity_reward, null, false, bindingComponent);
    }

    public static ActivityRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_reward, because the
        // layout id decides which binding class is built.
        return (ActivityRewardBinding) bind(bindingComponent, view, R.layout.activity_reward);
    }
}
