/*
 * Concrete binding for the reward layout. It maps view ids to slots of a bindings array, hands
 * those views to the abstract base, and tracks pending work in a dirty-flag bitmask. The
 * constructor ends with invalidateAll, which sets the flag and schedules a rebind. executeBindings
 * then only clears the flags, because this layout binds no expressions. setVariable is the generic
 * entry point that routes the viewModelReward id to the typed setter.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRewardBindingImpl extends ActivityRewardBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the array mapBindings returns; slot 0 is the root
        // ConstraintLayout, so the nine ids fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.view_btn_reward_continue, 2);
        sViewsWithIds.put(R.id.btn_reward_continue, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.txt_level, 6);
        sViewsWithIds.put(R.id.prb_reward, 7);
        sViewsWithIds.put(R.id.imv_leader, 8);
        sViewsWithIds.put(R.id.imv_over_leader, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;

    public ActivityRewardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRewardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot chosen above; for example, btn_reward_continue was put at 3, so
        // bindings[3] becomes btnRewardContinue. A localFieldCount of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single flag this binding uses, and it means a full rebind is due.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelReward == variableId) {
            setViewModelReward((addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivityModel) variable);
        }
        else {
            // Returning false for other ids lets the caller tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelReward(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivityModel ViewModelReward) {
        // Only stores the reference; no dirty bit is set, since executeBindings reads nothing from
        // the model.
        this.mViewModelReward = ViewModelReward;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no case to handle and every change is
        // reported as not consumed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a bit set concurrently is never lost
            // between the read and the reset; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
