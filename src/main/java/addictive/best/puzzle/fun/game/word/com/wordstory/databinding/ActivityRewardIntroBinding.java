/*
 * Binds the intro reward layout to fields. It holds the same nine reward views as the plain reward
 * binding plus a congratulation view, and two bindable values: a RewardActivityModelIntro and a
 * congratulation flag. Static inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_reward_intro, and bind overloads end in ViewDataBinding.bind, both returning
 * the concrete subclass. The setters are abstract so the subclass can mark dirty flags and
 * schedule a rebind, while the getters read the protected fields directly.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward.RewardActivityModelIntro;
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

public abstract class ActivityRewardIntroBinding extends android.databinding.ViewDataBinding {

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
    /**
     * Its visibility is driven by mIsCongratulation in the subclass's executeBindings.
     */
    @NonNull
    public final View viewCongrat;
    @Bindable
    protected RewardActivityModelIntro mViewModelRewardIntro;
    /**
     * Defaults to false, so on the first binding pass the congratulation view is set to GONE.
     */
    @Bindable
    protected boolean mIsCongratulation;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the ten views arrive already cast by the
     * subclass.
     */
    protected ActivityRewardIntroBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnRewardContinue, ImageView imageView, ImageView imvLeader, ImageView imvOverLeader,
            View include, RoundCornerProgressBar prbReward, RelativeLayout relativeLayout,
            FontTextViewOutLine txtLevel, RelativeLayout viewBtnRewardContinue, View viewCongrat) {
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
        this.viewCongrat = viewCongrat;
    }

    /**
     * Implemented by the subclass; the getter below just returns the stored field.
     */
    public abstract void setViewModelRewardIntro(@Nullable RewardActivityModelIntro viewModelRewardIntro);

    @Nullable
    public RewardActivityModelIntro getViewModelRewardIntro() {
        return mViewModelRewardIntro;
    }

    /**
     * Abstract so the subclass can flag the change and request a rebind, which is what makes the
     * congratulation view's visibility follow the value.
     */
    public abstract void setIsCongratulation(boolean isCongratulation);

    public boolean getIsCongratulation() {
        return mIsCongratulation;
    }

    @NonNull
    public static ActivityRewardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects activity_reward_intro; the generic inflate builds whichever
        // binding class is registered for that layout.
        return DataBindingUtil.<ActivityRewardIntroBinding>inflate(inflater, R.layout.activity_reward_intro, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRewardIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the root comes back unattached.
        return DataBindingUtil.<ActivityRewardIntroBinding>inflate(inflater, R.layout.activity_reward_intro, null, false, bindingComponent);
    }

    public static ActivityRewardIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_reward_intro.
        return (ActivityRewardIntroBinding) bind(bindingComponent, view, R.layout.activity_reward_intro);
    }
}
