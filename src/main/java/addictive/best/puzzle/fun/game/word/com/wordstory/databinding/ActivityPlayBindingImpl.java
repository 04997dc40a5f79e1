/*
 * Turns the isCongratulation flag into the visibility of viewCongrat. The constructor maps the
 * layout's views into slots, passes slots 1 to 3 to the parent and calls invalidateAll. Setters
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and applies the visibility. The view model is stored, but no binding here
 * reads it.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a single expression: viewCongrat's visibility follows isCongratulation.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 3, which is why mapBindings receives 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCongrat, 1);
        sViewsWithIds.put(R.id.viewKonfetti, 2);
        sViewsWithIds.put(R.id.view_minus_point, 3);
    }
    /**
     * Starts with every bit set, so the object counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        // Links the root view to this binding. invalidateAll then forces the first pass to apply
        // the visibility even if the flag is never set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation and 0x2 an isCongratulation change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelPlay == variableId) {
            setViewModelPlay((addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivityModel) variable);
        }
        else if (BR.isCongratulation == variableId) {
            // The Object is unboxed, so a null or non-Boolean value throws here.
            setIsCongratulation((boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelPlay(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivityModel ViewModelPlay) {
        this.mViewModelPlay = ViewModelPlay;
    }

    public void setIsCongratulation(boolean IsCongratulation) {
        this.mIsCongratulation = IsCongratulation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear of the change first. The rebind request then has executeBindings
        // run later, not inside this call.
        notifyPropertyChanged(BR.isCongratulation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // localFieldCount is 0, so no observables are watched and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCongratulation = mIsCongratulation;

        // 0x6 is 0x2 or 0x4, so either a flag change or a full invalidation applies the
        // visibility. For example, setIsCongratulation(true) leaves 0x2, 0x2 & 0x6 is 2 and the
        // overlay becomes VISIBLE; false gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewCongrat.setVisibility(isCongratulation ? View.VISIBLE : View.GONE);
        }
    }
}
