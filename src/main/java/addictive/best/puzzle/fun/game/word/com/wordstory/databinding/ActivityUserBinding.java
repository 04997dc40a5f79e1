/*
 * Binds the user layout to four views (ImageView btnStart, EditText edtName, DiscreteScrollView
 * scvUser and RelativeLayout viewBtnStart) and holds a bindable UserActivityModel. Each static
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_user, and each bind
 * overload ends in ViewDataBinding.bind with the same id. The object returned is therefore the
 * concrete subclass that finds and casts the views. The model setter is abstract, and callers read
 * the model back through the getter.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar.UserActivityModel;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivityUserBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView btnStart;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final DiscreteScrollView scvUser;
    @NonNull
    public final RelativeLayout viewBtnStart;
    @Bindable
    protected UserActivityModel mViewModelUser;

    /**
     * Stores views already found by the subclass; localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ActivityUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnStart, EditText edtName, DiscreteScrollView scvUser, RelativeLayout viewBtnStart) {
        super(bindingComponent, root, localFieldCount);
        this.btnStart = btnStart;
        this.edtName = edtName;
        this.scvUser = scvUser;
        this.viewBtnStart = viewBtnStart;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model marks anything dirty.
     */
    public abstract void setViewModelUser(@Nullable UserActivityModel viewModelUser);

    @Nullable
    public UserActivityModel getViewModelUser() {
        return mViewModelUser;
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, null, false, bindingComponent);
    }

    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_user.
        return (ActivityUserBinding) bind(bindingComponent, view, R.layout.activity_user);
    }
}
