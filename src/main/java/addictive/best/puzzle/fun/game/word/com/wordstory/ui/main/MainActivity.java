/*
 * Shows the main menu: level and point labels, a play button, setting, rank and add-money buttons,
 * and a banner ad. The play button's bounce and press handling live in the view model. Taps on the
 * smaller buttons go through this class's onTouch. The play button and the exit dialog call back
 * through the navigator into gotoPlayActivity and exitActivity. Labels refresh on every resume,
 * and an intent extra can open the ranking screen at once on create.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.main;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityMainBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase.PurchaseDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank.RankingActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.setting.SettingDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontButtonView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import spencerstudios.com.bungeelib.Bungee;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainActivityModel> implements MainActivityNavigator, View.OnClickListener, View.OnTouchListener {
    private MainActivityModel mainActivityModel;
    private SettingDialog settingDialog;
    private PurchaseDialog mPurchaseDialog;
    private FontButtonView btnPoint;
    private FontButtonView btnLevel;
    private AdView adView;
    /**
     * Intent extra key; a true value makes onCreate open the ranking screen straight away.
     */
    public static String IS_OPEN_RANK = "IS_OPEN_RANK";

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the labels whenever the screen comes back to the front, so values changed
        // while another screen was showing appear.
        updateTitleView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Must follow super.onCreate, because mainActivityModel is assigned only in getViewModel
        // and is used here and by initView.
        mainActivityModel.setNavigator(this);
        initView();
        initBannerAds();
        updateTitleView();
        // The extra must be present and also true.
        if (getIntent().hasExtra(IS_OPEN_RANK)) {
            if (getIntent().getBooleanExtra(IS_OPEN_RANK, false))
                gotoRankActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the play button's idle loop so its timer and animator stop restarting each other.
        mainActivityModel.removePlayButtonAnimation();
    }

    @SuppressLint("SetTextI18n")
    private void updateTitleView() {
        if (btnLevel != null && btnPoint != null) {
            // The level is shown as a day count: level 4 reads "Day : 4".
            btnLevel.setText("Day : " + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText("" + AppDataManager.getInstance().getCurrentPoint());
            // Re-attached on each refresh; setting the same listener again just replaces it.
            findViewById(R.id.btn_add_money).setOnTouchListener(this);
        }
    }

    private void initTitleView() {
        btnLevel = findViewById(R.id.btn_level);
        btnPoint = findViewById(R.id.btn_point);
        View viewSetting = findViewById(R.id.view_setting);
        // These views get the touch listener, so both the press animation and the navigation
        // happen in onTouch.
        viewSetting.setOnTouchListener(this);
        View viewRank = findViewById(R.id.view_rank);
        viewRank.setOnTouchListener(this);
    }

    private void initView() {
        initTitleView();
        initButtonPlayView();
    }

    private void initButtonPlayView() {
        View viewBtn = findViewById(R.id.view_btn_play);
        mainActivityModel.setTouchAnimation(viewBtn);
        mainActivityModel.addPlayButtonAnimation(viewBtn);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainActivityModel getViewModel() {
        mainActivityModel = new MainActivityModel();
        return mainActivityModel;
    }

    @Override
    public void gotoPlayActivity() {
        // The data manager picks between the challenge screen (fade) and the normal play screen
        // (slide down). Neither branch finishes this screen, so it stays beneath the new one.
        if (AppDataManager.getInstance().isChallengeActivity()) {
            Intent i = new Intent(this, ChallengeActivity.class);
            startActivity(i);
            Bungee.fade(this);
        } else {
            Intent i = new Intent(this, PlayActivity.class);
            startActivity(i);
            Bungee.slideDown(this);
        }
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open settings dialog first, then an open purchase dialog. With neither
        // showing, it asks whether to quit, and the quit button leads to exitActivity.
        if (settingDialog != null && settingDialog.isAdded() && settingDialog.isShowing()) {
            settingDialog.dismiss();
        } else if (mPurchaseDialog != null && mPurchaseDialog.isAdded() && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
        } else {
            mainActivityModel.showExitDialog(getSupportFragmentManager(), "Do you want to quit the game", "Quit", "Play on");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_setting) {
            showSettingDialog();
        }
    }

    public void showSettingDialog() {
        settingDialog = new SettingDialog();
        settingDialog.show(getSupportFragmentManager(), SettingDialog.CLASS_NAME);
    }

    public void gotoRankActivity() {
        startActivity(new Intent(MainActivity.this, RankingActivity.class));
        Bungee.slideDown(this);
    }

    private void showPurchasedDialog() {
        mPurchaseDialog = new PurchaseDialog();
        mPurchaseDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Press shrinks to 0.9. Release or cancel scales back; only a release opens the target.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f).start();
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture only restores the size and opens nothing.
                return true;
            }
            // Dispatches on the view id: add-money opens the purchase dialog, setting opens the
            // settings dialog and rank opens the ranking screen. Other ids do nothing.
            switch (view.getId()) {
                case R.id.btn_add_money:
                    showPurchasedDialog();
                    break;
                case R.id.view_setting:
                    showSettingDialog();
                    break;
                case R.id.view_rank:
                    gotoRankActivity();
                    break;
            }
        }
        // Returning true consumes every event, so these gestures produce no click callbacks on the
        // views.
        return true;
    }

    private void initBannerAds() {
        // Initialises the ads library with the app id before the banner requests an ad.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
        // Set after loadAd; each ad event, a load failure included, only shows a short toast.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Toast.makeText(MainActivity.this, "banner onAdLoaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Toast.makeText(MainActivity.this, "banner onAdFailedToLoad", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(MainActivity.this, "banner onAdOpened", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(MainActivity.this, "banner onAdLeftApplication", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                Toast.makeText(MainActivity.this, "banner onAdClosed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
