/*
 * Concrete splash screen binding whose layout has a root ConstraintLayout and one id-mapped
 * ImageView, which is passed to the superclass. The constructor ends with invalidateAll, setting
 * dirty bit 0x2 and requesting a rebind. executeBindings only clears the flags, because nothing in
 * the layout is bound to an expression. setVariable accepts only the viewModelSplash id and stores
 * the model.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo goes in slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.imv_SplashLogo, 1);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;

    public ActivitySplashBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 2 covers the root and the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single dirty bit here, and it stands for a full rebind.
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
        if (BR.viewModelSplash == variableId) {
            setViewModelSplash((addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash.SplashViewModel) variable);
        }
        else {
            // Other ids return false, so callers can tell the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelSplash(@Nullable addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash.SplashViewModel ViewModelSplash) {
        // Assigns the inherited field only; no dirty bit is set and no rebind is requested.
        this.mViewModelSplash = ViewModelSplash;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After the reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
