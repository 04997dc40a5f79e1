package addictive.best.puzzle.fun.game.word.com.wordstory.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the data-bound screens: onCreate sets getLayoutId() as the content through data binding,
 * binds getViewModel() to getBindingVariable() and executes the bindings.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {
    private T mViewDataBinding;

    /**
     * The BR id of the layout variable that receives the view model.
     */
    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called once, inside super.onCreate, so subclasses may set their own model field here.
     */
    public abstract V getViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        mViewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }
}
