/*
 * Concrete binding for activity_challenge: it maps view ids to slots, finds the views once and
 * keeps one bitmask of pending changes. Setting isCongratulation marks bit 0x2 and requests a
 * rebind. executeBindings then takes and clears the mask under the object's lock; when bit 0x2 or
 * 0x4 is set, it shows mboundView2 and viewCongrat if the flag is true and hides them with GONE if
 * it is false. Setting the view model only stores it and marks no bit, so it causes no view
 * update.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivityModel;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextView;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nl.dionsegijn.konfetti.KonfettiView;

public class ActivityChallengeBindingImpl extends ActivityChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 3 to 14 go to the
     * superclass constructor. Slots 0 to 2 are not in this map and become mboundView0 to
     * mboundView2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.four_clue, 4);
        sViewsWithIds.put(R.id.view_legal, 5);
        sViewsWithIds.put(R.id.view_not_legal, 6);
        sViewsWithIds.put(R.id.viewCongrat, 7);
        sViewsWithIds.put(R.id.view_fight, 8);
        sViewsWithIds.put(R.id.txt_title_fight, 9);
        sViewsWithIds.put(R.id.txt_countdown, 10);
        sViewsWithIds.put(R.id.view_minus_point, 11);
        sViewsWithIds.put(R.id.layoutAnswer, 12);
        sViewsWithIds.put(R.id.layoutQuestion, 13);
        sViewsWithIds.put(R.id.viewKonfetti, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;

    public ActivityChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest slot index 14 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands them to the superclass in parameter order, so
     * these slot numbers must stay in step with sViewsWithIds.
     */
    private ActivityChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (View) bindings[3]
            , (FontTextViewOutLine) bindings[10]
            , (FontTextView) bindings[9]
            , (View) bindings[7]
            , (View) bindings[8]
            , (KonfettiView) bindings[14]
            , (View) bindings[5]
            , (RelativeLayout) bindings[11]
            , (View) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets the initial pending bit, so the first executeBindings applies the
        // current flag. With the default false, both congratulation views start out GONE.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 0x4 rather than OR-ing it in; that bit alone makes
     * executeBindings reapply the flag's visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains in the mask; executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare; a null passed for isCongratulation throws when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelChallenge == variableId) {
            setViewModelChallenge((ChallengeActivityModel) variable);
        }
        else if (BR.isCongratulation == variableId) {
            setIsCongratulation((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so no view changes
     * follow from this call.
     */
    public void setViewModelChallenge(@Nullable ChallengeActivityModel ViewModelChallenge) {
        this.mViewModelChallenge = ViewModelChallenge;
    }

    /**
     * Example: calling it with true leaves bit 0x2 set, and the next executeBindings makes
     * mboundView2 and viewCongrat VISIBLE; observers of BR.isCongratulation are told before the
     * rebind runs.
     */
    public void setIsCongratulation(boolean IsCongratulation) {
        this.mIsCongratulation = IsCongratulation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCongratulation);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so every change report returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isCongratulationViewGONEViewVISIBLE = 0;

        // The mask is copied and zeroed inside the lock, so a setter that marks a bit while views
        // are being updated adds to the fresh mask and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCongratulation = mIsCongratulation;

        // 0x6 covers the isCongratulation bit 0x2 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isCongratulation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: true gives View.VISIBLE; false gives View.GONE, which also removes the
                // views from layout space rather than just hiding them.
                isCongratulationViewGONEViewVISIBLE = ((isCongratulation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(isCongratulationViewGONEViewVISIBLE);
            this.viewCongrat.setVisibility(isCongratulationViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelChallenge
        flag 1 (0x2L): isCongratulation
        flag 2 (0x4L): null
    flag mapping end*/
}
