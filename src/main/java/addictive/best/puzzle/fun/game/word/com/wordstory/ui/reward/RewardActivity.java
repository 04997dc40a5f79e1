/*
 * Shows the player's level and points, the picture of the leader from getCurrentLeader, and a
 * progress bar spanning the rank gap between the previous leader and that leader. onCreate binds
 * the views and starts a timer that moves the bar up by fifty rank units. If the bar reaches its
 * end, the over-leader image is shown and a fight flag is stored in AppDataManager.
 * RewardActivityModel animates the continue button and, on release, calls gotoPlayActivity, which
 * reads that flag to open the challenge or the play screen. onDestroy stops the button loop and
 * the bar timer.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRewardBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.play.PlayActivity;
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

import java.util.Objects;

import spencerstudios.com.bungeelib.Bungee;

public class RewardActivity extends BaseActivity<ActivityRewardBinding, RewardActivityModel> implements RewardActivityNavigator {

    private RoundCornerProgressBar progressBar;
    private ImageView imvLeader;
    private ImageView imvOverLeader;
    private RewardActivityModel rewardActivityModel;
    private FontTextViewOutLine btnLevel;
    private FontButtonView btnPoint;
    /**
     * Created in initProgressBar during onCreate; onDestroy and gotoPlayActivity cancel it, so it
     * has to exist before either runs.
     */
    private CountDownTimer progressTimer;

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();

        // The field is only assigned in getViewModel, so that must have been called before this
        // line.
        rewardActivityModel.setNavigator(this);

        // initView has to come first: updateTitleView reads the text views found by initTitleView
        // and shows nothing while they are still null.
        initView();
        updateTitleView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the continue button's repeating bounce timer and the bar's timer so neither keeps
        // firing after the screen is gone.
        rewardActivityModel.removeContinueButtonAnimation();
        progressTimer.cancel();
    }


    /**
     * The bar timer's first tick arrives through the main thread's message queue after onCreate
     * returns, so the leader images found last here are set before addOverLeaderAnimation can use
     * them.
     */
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
        long previousLeaderRank = AppDataManager.getInstance().getPreviousLeader().getRank();
        long nextLeaderRank = AppDataManager.getInstance().getCurrentLeader().getRank();

        // The bar covers the rank gap between the two leaders; with a previous rank of 1000 and a
        // current leader rank of 1500 the max is 500.
        progressBar.setMax(nextLeaderRank - previousLeaderRank);
        // The bar starts 50 below the player's offset into that gap: rank 1200 gives 1200 - 1000 -
        // 50 = 150, animated up to 200.
        progressBar.setProgress((int) (currentRank - previousLeaderRank - 50));



        int startIncrease = (int) (currentRank - previousLeaderRank - 50);
        int endIncrease = startIncrease + 50;
        animateIncreaseProgress(progressBar, startIncrease, endIncrease, 2000);
    }

    private void initImageLeaderView() {
        imvLeader = findViewById(R.id.imv_leader);
        String nextLeaderImage = AppDataManager.getInstance().getCurrentLeader().getImage();
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // leaves the view with no background.
        int resourceId = getResources().getIdentifier(nextLeaderImage, "drawable", getPackageName());
        imvLeader.setBackgroundResource(resourceId);


        imvOverLeader = findViewById(R.id.imv_over_leader);

    }

    private void addOverLeaderAnimation() {
        imvOverLeader.setVisibility(View.VISIBLE);
        AnimationManager.getInstance().getZoomInAnimation(imvOverLeader, AnimationManager.ANIMATION_TIME_300, 0.1f, 1.0f).start();
        AnimationManager.getInstance().getBounceAnimationOverLeader(imvLeader, AnimationManager.ANIMATION_TIME_500).start();
    }

    private void animateIncreaseProgress(RoundCornerProgressBar progressBar, int currentProgress, int targetProgress, int duration) {
        // Integer division: the caller's span of 50 gives 1 per tick, while a span under 50 would
        // give 0.
        int unitIncrease = (targetProgress - currentProgress) / 50;
        // 50 ticks over the duration, so the bar gains exactly the span.
        progressTimer = new CountDownTimer(duration, duration / 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                float progress = progressBar.getProgress();
                // With max 500 and a start of 450, the tick that reads 499 sees 499 + 1 >= 500,
                // shows the overlay, stores the flag and stops the timer.
                if (progress + unitIncrease >= progressBar.getMax()) {
                    addOverLeaderAnimation();
                    AppDataManager.getInstance().setFightBossStart(true);
                    this.cancel();
                }
                // Still runs on the stopping tick, so the bar is set to the full value that
                // triggered the check.
                progressBar.setProgress(progress + unitIncrease);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void initButtonContinueView() {
        View viewBtnContinue = findViewById(R.id.view_btn_reward_continue);
        rewardActivityModel.setTouchAnimation(viewBtnContinue);
        rewardActivityModel.addContinueButtonAnimation(viewBtnContinue);
    }

    @SuppressLint("SetTextI18n")
    private void updateTitleView() {
        if (btnLevel == null || btnPoint == null) {
            return;
        }

        // The concatenation hands setText text; a bare int would be looked up as a string resource
        // id.
        btnLevel.setText(AppDataManager.getInstance().getCurrentLevel() + "");
        btnPoint.setText(AppDataManager.getInstance().getCurrentPoint() + "");

    }

    @Override
    public int getBindingVariable() {
        return BR.viewModelReward;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public RewardActivityModel getViewModel() {
        // Each call makes a new model and keeps it in the field, so the field holds whichever
        // model was handed out last.
        this.rewardActivityModel = new RewardActivityModel();
        return this.rewardActivityModel;
    }

    @Override
    public void gotoPlayActivity() {
        // The bar stops here, so it cannot set the flag after the player has moved on. A tap
        // before it is full still opens the challenge when the rank has reached the next leader's.
        progressTimer.cancel();
        if (AppDataManager.getInstance().isFightBossStart() || AppDataManager.getInstance().isChallengeActivity()) {
            AppDataManager.getInstance().setFightBossStart(false);
            startActivity(new Intent(this, ChallengeActivity.class));
        } else {
            startActivity(new Intent(this, PlayActivity.class));
        }

        Bungee.slideUp(this);
        // Finishing removes the reward screen, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed(){
        // Leaving here drops the fight flag, so no later reward opens a challenge on its account.
        // The main menu opens the due challenge by the rank.
        AppDataManager.getInstance().setFightBossStart(false);
        super.onBackPressed();
        Bungee.swipeRight(this);
    }

    private void updateUserData() {
        rewardActivityModel.addUserRank();
    }
}
