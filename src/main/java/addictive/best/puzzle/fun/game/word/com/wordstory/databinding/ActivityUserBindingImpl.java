/*
 * Binds the user layout's views without evaluating any expressions. mapBindings fills five slots:
 * slot 0 is the root and slots 1 to 4 come from the id table. The constructor passes four of those
 * slots to ActivityUserBinding in an order that differs from their slot numbers. The view model
 * setter only stores the value, and executeBindings just clears the dirty flags.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the user layout's root, the start button and its container, the name field and the avatar
 * carousel. It evaluates no expressions.
 */
public class ActivityUserBindingImpl extends ActivityUserBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 4, which is why mapBindings receives 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_btn_start, 1);
        sViewsWithIds.put(R.id.btn_start, 2);
        sViewsWithIds.put(R.id.edt_name, 3);
        sViewsWithIds.put(R.id.scv_user, 4);
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button, name field, carousel and container in that order, so slots
        // 2, 3, 4 and 1 are read out of sequence. Pairing a slot with the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flags.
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
        if (BR.viewModelUser == variableId) {
            // A value that is not a UserActivityModel throws on this cast.
            setViewModelUser((addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar.UserActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelUser(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar.UserActivityModel ViewModelUser) {
        // No dirty bit is raised, so no pass is scheduled.
        this.mViewModelUser = ViewModelUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // localFieldCount is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
