/*
 * Shows the intro reward screen: it fills the level and point labels, animates a reward bar from
 * 50 below the stored rank up to that rank, and starts an idle bounce on the Continue button,
 * which the view model owns. When the bar's timer ends it may reveal an overlay on the leader
 * image. If the stored rank equals the first listed leader's rank, it also shows a congratulation
 * text and clears the first-launch flag. A release on Continue reaches gotoPlayActivity through
 * the navigator, and that method picks the next screen from the flag.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRewardIntroBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar.UserActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay.PlayActivityIntro;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontButtonView;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hanks.htextview.base.HTextView;

import java.util.Objects;

import spencerstudios.com.bungeelib.Bungee;

public class RewardActivityIntro extends BaseActivity<ActivityRewardIntroBinding, RewardActivityModelIntro> implements RewardActivityNavigatorIntro {
    private ActivityRewardIntroBinding binding;
    /**
     * Null until getViewModel assigns it, yet onCreate uses it right after super.onCreate.
     */
    private RewardActivityModelIntro rewardActivityModelIntro;
    private FontButtonView btnPoint;
    private FontTextViewOutLine btnLevel;
    private RoundCornerProgressBar progressBar;
    private ImageView imvLeader, imvOverLeader;
    /**
     * Set by initProgressBar during onCreate; onDestroy and gotoPlayActivity use it without a null
     * check.
     */
    private CountDownTimer progressTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Lets the model's touch listener call gotoPlayActivity on this screen.
        rewardActivityModelIntro.setNavigator(this);
        binding = getViewDataBinding();
        // Starts with the congratulation state off; only the bar timer's finish turns it on.
        binding.setIsCongratulation(false);
        initView();
        // Runs after initView because it writes into the labels that initTitleView looks up.
        updateTitleView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the idle bounce loop so its timer does not keep restarting the animation on a
        // destroyed screen, and the bar's timer so it does not touch its views.
        rewardActivityModelIntro.removeContinueButtonAnimation();
        progressTimer.cancel();
    }

    private void initView() {
        initTitleView();
        initProgressBar();
        initButtonContinueView();
        initImageLeaderView();
    }

    private void initTitleView() {
        btnLevel = findViewById(R.id.txt_level);
        btnPoint = findViewById(R.id.btn_point);
    }

    private void initProgressBar() {
        progressBar = findViewById(R.id.prb_reward);
        long currentRank = AppDataManager.getInstance().getCurrentRank();
        long lastRank = AppDataManager.getInstance().getCurrentLeader().getRank();
        progressBar.setMax(lastRank);
        // The bar shows the last 50 rank points being earned. For example, current rank 300 and
        // leader rank 320 give a max of 320, a start of 250 and a 2000 ms climb to 300. A rank
        // under 50 gives a negative start.
        int initProgress = (int) (currentRank - 50);
        progressBar.setProgress(initProgress);
        animateIncreaseProgress(progressBar, initProgress, initProgress + 50, 2000);
    }

    private void initImageLeaderView() {
        imvLeader = findViewById(R.id.imv_leader);
        String leaderName = AppDataManager.getInstance().getCurrentLeader().getImage();
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then leaves the image without a background.
        int resID = getResources().getIdentifier(leaderName, "drawable", getPackageName());
        imvLeader.setBackgroundResource(resID);
        imvOverLeader = findViewById(R.id.imv_over_leader);
    }

    private void addOverLeaderAnimation() {
        // Shows the overlay, zooms it from 0.1 to full size over 300 ms, and bounces the leader
        // image under it over 500 ms.
        imvOverLeader.setVisibility(View.VISIBLE);
        AnimationManager.getInstance().getZoomInAnimation(imvOverLeader, AnimationManager.ANIMATION_TIME_300, 0.1f, 1.0f).start();
        AnimationManager.getInstance().getBounceAnimationOverLeader(imvLeader, AnimationManager.ANIMATION_TIME_500).start();
    }

    private void animateIncreaseProgress(RoundCornerProgressBar progressBar, int initProgress, int targetProgress, int durationInMillis) {
        // Integer step per tick: a span of 50 gives 1, and a span under 50 gives 0, so the bar
        // would not move.
        final int add = (targetProgress - initProgress) / 50;
        // 50 ticks over durationInMillis; each tick adds the step to the bar's current value, so
        // the bar gains exactly the span.
        progressTimer = new CountDownTimer(durationInMillis, durationInMillis / 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                float currentProgress = progressBar.getProgress();
                progressBar.setProgress(currentProgress + add);
            }

            @Override
            public void onFinish() {
                // Checks whether one more step would reach the max. Progress 319 + 1 against a max
                // of 320 reveals the overlay, while a bar stopped at 300 under a max of 320 shows
                // nothing.
                if (progressBar.getProgress() + add >= progressBar.getMax()) {
                    addOverLeaderAnimation();
                }
                // Beating the boss means the stored rank equals the first listed leader's rank. In
                // this screen, only this branch clears the first-launch flag.
                if(AppDataManager.getInstance().getCurrentRank() == AppDataManager.getInstance().getListLeader().get(0).getRank()){
                    binding.setIsCongratulation(true);
                    AppDataManager.getInstance().setFirstLaunchApp(false);
                    HTextView txtBossDefeat = findViewById(R.id.txt_boss_defeat);
                    txtBossDefeat.animateText(getResources().getString(R.string.intro_defeat_boss));
                }
            }
        }.start();
    }

    private void initButtonContinueView() {
        View viewBtn = findViewById(R.id.view_btn_reward_continue);
        rewardActivityModelIntro.setTouchAnimation(viewBtn);
        rewardActivityModelIntro.addContinueButtonAnimation(viewBtn);
    }

    @SuppressLint("SetTextI18n")
    private void updateTitleView() {
        // findViewById returns null when the layout lacks an id, and the update is then skipped.
        if (btnLevel != null && btnPoint != null) {
            btnLevel.setText("" + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText("" + AppDataManager.getInstance().getCurrentPoint());
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModelRewardIntro;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_intro;
    }

    @Override
    public RewardActivityModelIntro getViewModel() {
        // Builds a new model on each call and keeps it in the field that onCreate and onDestroy
        // use.
        rewardActivityModelIntro = new RewardActivityModelIntro();
        return rewardActivityModelIntro;
    }

    @Override
    public void gotoPlayActivity() {
        // Stops the bar and runs its end now (again, if it has ended), so a tap before the bar is
        // full reads the flag the bar would have left.
        progressTimer.cancel();
        progressTimer.onFinish();
        // The flag is read after the forced finish above, so beating the boss leads to the user
        // screen and any other outcome leads to the intro play screen. Both branches slide up and
        // finish this screen.
        if (AppDataManager.getInstance().isFirstLaunchApp()) {
            Intent i = new Intent(this, PlayActivityIntro.class);
            startActivity(i);
            Bungee.slideUp(this);
            finish();
        } else {
            Intent i = new Intent(this, UserActivity.class);
            startActivity(i);
            Bungee.slideUp(this);
            finish();
        }
    }

    private void updateUserData() {
        rewardActivityModelIntro.addUserRank();
    }

    /**
     * Back does nothing, so in this screen's code only the Continue button moves on.
     */
    @Override
    public void onBackPressed() {
    }
}
