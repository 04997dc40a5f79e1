/*
 * Lets the player type a name and pick an avatar from a scrolling carousel, then opens the
 * challenge screen. onCreate hides the action bar, makes this activity the view model's navigator,
 * then builds the views and the carousel data. The view model's play-button touch listener calls
 * back into checkUserInput, which stores the name and chosen image in AppDataManager before
 * navigating. onDestroy stops the button's repeating bounce.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityUserBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import spencerstudios.com.bungeelib.Bungee;

public class UserActivity extends BaseActivity<ActivityUserBinding, UserActivityModel>
        implements UserActivityNavigator {

    private ActivityUserBinding binding;
    private UserActivityModel userActivityModel;
    private DiscreteScrollView viewSelectUser;
    private EditText edtName;
    /**
     * Avatar keys in carousel order; the adapter's real position indexes into these five.
     */
    private List<String> listUserImage;
    /**
     * Kept as a field so checkUserInput can read the current position; wrapping makes the carousel
     * loop endlessly.
     */
    private InfiniteScrollAdapter infiniteAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws at once if the theme gives no action bar, instead of failing
        // inside hide.
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding = getViewDataBinding();
        // userActivityModel is assigned only in getViewModel, so that must already have run here;
        // the navigator must be set before any touch, since the button listener calls
        // getNavigator().
        userActivityModel.setNavigator(this);
        initView();
        // Must follow initView, because the adapter is attached to viewSelectUser, which initView
        // looks up.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending three-second timer so it cannot restart the bounce on a destroyed
        // view.
        userActivityModel.removePlayButtonAnimation();
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModelUser;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public UserActivityModel getViewModel() {
        userActivityModel = new UserActivityModel();
        return userActivityModel;
    }

    private void initView() {
        viewSelectUser = findViewById(R.id.scv_user);
        edtName = findViewById(R.id.edt_name);
        edtName.requestFocus();
        initButtonPlayView();
    }

    private void initButtonPlayView() {
        View viewBtnPlay = findViewById(R.id.view_btn_start);
        userActivityModel.setTouchAnimation(viewBtnPlay);
        userActivityModel.addPlayButtonAnimation(viewBtnPlay);
    }

    private void initData() {
        initListUserImage();
        initUserScrollView();
    }

    private void initUserScrollView() {
        // getRealCurrentPosition later maps the endless scroll position back into 0 to 4.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new UserAdapter(listUserImage));
        viewSelectUser.setAdapter(infiniteAdapter);
        // Items away from the center shrink to 80 percent of their size.
        viewSelectUser.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    private void initListUserImage(){
        listUserImage = Arrays.asList("user_one", "user_two", "user_three", "user_four", "user_five");
    }

    @Override
    public void gotoChallengeActivity() {
        Intent intent = new Intent(this, ChallengeActivity.class);
        startActivity(intent);
        Bungee.slideDown(this);
    }

    @Override
    public void checkUserInput() {
        // Proceeds only when the name field holds at least one character; an empty name does
        // nothing, while a name of only spaces is accepted.
        if(edtName != null && edtName.getText()!=null && edtName.getText().toString() != null && !edtName.getText().toString().equalsIgnoreCase("")){
            String name = edtName.getText().toString();
            AppDataManager.getInstance().setCurrentUserName(name);
            // For example, a real position of 2 makes the next line store "user_three".
            int position = infiniteAdapter.getRealCurrentPosition();
            AppDataManager.getInstance().setCurrentUserImage(listUserImage.get(position));
            gotoChallengeActivity();
        }
    }
}
