/*
 * Shows the launch logo, lets SplashViewModel bounce it for 1000 ms, and opens either the intro or
 * the main screen when the animation ends. onCreate hides the action bar, runs
 * AppUtils.initBaseInfo, hands the model this activity as navigator, sets the layout and starts
 * the animation. The model then calls back one of the two goto methods.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivitySplashBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro.IntroActionActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import spencerstudios.com.bungeelib.Bungee;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> implements SplashNavigator {

    private ImageView imvSplashLogo;
    private ActivitySplashBinding activitySplashBinding;
    private SplashViewModel splashViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        AppUtils.initBaseInfo(this);

        activitySplashBinding = getViewDataBinding();

        // splashViewModel is only assigned in getViewModel, which must have run by now.
        splashViewModel.setNavigator(this);

        setContentView(R.layout.activity_splash);
        imvSplashLogo = findViewById(R.id.imv_SplashLogo);

        // Navigation waits for this animation to end; nothing else here leaves the screen.
        splashViewModel.applyAnimation(imvSplashLogo, AnimationManager.ANIMATION_TIME_1000);

    }

    @Override
    public int getBindingVariable() {
        return BR.viewModelSplash;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashViewModel getViewModel() {
        // A new model on each call; the field keeps the last one.
        this.splashViewModel = new SplashViewModel();
        return this.splashViewModel;
    }


    @Override
    public void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        Bungee.slideLeft(this);
        // Finishing drops the splash from the back stack, so Back from the main screen does not
        // show it again.
        finish();
    }

    @Override
    public void gotoIntroActivity() {
        Intent intent = new Intent(this, IntroActionActivity.class);
        startActivity(intent);
        Bungee.slideLeft(this);
        finish();
    }
}
