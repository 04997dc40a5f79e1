/*
 * Binds only the root of the rank layout. mapBindings gets one slot and no id table, so slot 0 is
 * the root and nothing else is looked up. The ranking view model is stored for its getter. The
 * dirty flags only record whether a pass is due, because executeBindings has nothing to apply and
 * just clears them.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the rank layout's root only. It evaluates no expressions.
 */
public class ActivityRankBindingImpl extends ActivityRankBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so a pass is pending before the constructor's invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityRankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityRankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // setRootTag links the root to this binding. invalidateAll then schedules one pass, whose
        // only effect is to clear the flags.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModelRank == variableId) {
            setViewModelRank((addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivityModel) variable);
        }
        else {
            // Any id other than viewModelRank is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelRank(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivityModel ViewModelRank) {
        // No dirty bit is raised, so setting the model schedules no pass.
        this.mViewModelRank = ViewModelRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
