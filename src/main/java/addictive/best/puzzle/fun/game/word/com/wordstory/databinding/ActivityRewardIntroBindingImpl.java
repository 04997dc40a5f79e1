/*
 * Concrete binding for the intro reward layout; its executeBindings shows or hides the
 * congratulation view according to the isCongratulation flag. Dirty bits record what changed: 0x2
 * for the flag and 0x4 for a full invalidation, and a rebind acts when either is set.
 * setIsCongratulation sets its bit, notifies property listeners and requests a rebind, whereas
 * setViewModelRewardIntro only stores the model. The constructor ends with invalidateAll, so the
 * first pass always applies the visibility.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRewardIntroBindingImpl extends ActivityRewardIntroBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 hold the mapped views and slot 0 the root, hence the array length of 11
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.viewCongrat, 2);
        sViewsWithIds.put(R.id.view_btn_reward_continue, 3);
        sViewsWithIds.put(R.id.btn_reward_continue, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.txt_level, 7);
        sViewsWithIds.put(R.id.prb_reward, 8);
        sViewsWithIds.put(R.id.imv_leader, 9);
        sViewsWithIds.put(R.id.imv_over_leader, 10);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;

    public ActivityRewardIntroBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRewardIntroBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewCongrat was mapped to slot 2, so bindings[2] is passed last as the congratulation
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and 0x2 belongs to isCongratulation, so the 0x6
                // mask in executeBindings catches either.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelRewardIntro == variableId) {
            setViewModelRewardIntro((addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward.RewardActivityModelIntro) variable);
        }
        else if (BR.isCongratulation == variableId) {
            // Unboxes the Object, so a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setIsCongratulation((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelRewardIntro(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward.RewardActivityModelIntro ViewModelRewardIntro) {
        // Stores the model without marking anything dirty; executeBindings does not read it.
        this.mViewModelRewardIntro = ViewModelRewardIntro;
    }
    public void setIsCongratulation(boolean IsCongratulation) {
        this.mIsCongratulation = IsCongratulation;
        synchronized(this) {
            // The bit must be set before requestRebind so that the next executeBindings sees the
            // flag as changed.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that the isCongratulation property changed.
        notifyPropertyChanged(BR.isCongratulation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set by a setter during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are reset; a change arriving now sets 0x2 again and requests
        // another pass.
        boolean isCongratulation = mIsCongratulation;
        int isCongratulationViewGONEViewVISIBLE = 0;

        // Example: after setIsCongratulation(true) the flags are 0x2; 0x2 & 0x6 is nonzero, so the
        // value becomes View.VISIBLE. With false, it becomes View.GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (isCongratulation) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // the congratulation view is shown only while isCongratulation is set
                isCongratulationViewGONEViewVISIBLE = ((isCongratulation) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            this.viewCongrat.setVisibility(isCongratulationViewGONEViewVISIBLE);
        }
    }
}
