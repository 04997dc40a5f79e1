/*
 * Drives the puzzle's play screen. It hands the answer and question containers to
 * PlayActivityModel, which builds and changes them, and the model calls back through the navigator
 * methods when an answer is right, wrong or hinted, when a hint or free reveal costs points, or
 * when the reward screen should open. Each callback plays animations here and reads level, points
 * and clue text from the AppDataManager singleton. Taps on the title and bottom controls go
 * through onTouch, which scales the view and then routes to a dialog, the model or the rewarded
 * video. The video ad is loaded at start, follows the activity's lifecycle, and credits a bonus
 * when a video completes.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.play;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityPlayBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase.PurchaseDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontButtonView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hanks.htextview.base.HTextView;

import java.util.Objects;
import java.util.Random;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import spencerstudios.com.bungeelib.Bungee;

public class PlayActivity extends BaseActivity<ActivityPlayBinding, PlayActivityModel> implements PlayActivityNavigator,
        View.OnClickListener, View.OnTouchListener, RewardedVideoAdListener {
    /**
     * Answer container, kept so the model can update and reset its cells and this activity can
     * animate them after setup.
     */
    private LinearLayout layoutAnswer;
    private LinearLayout layoutQuestion;
    /**
     * Assigned only in getViewModel, and every other method uses it without a null check, so that
     * method must have run before onCreate continues past super.onCreate.
     */
    private PlayActivityModel playActivityModel;
    private FontButtonView btnLevel;
    private FontButtonView btnPoint;
    /**
     * Kept after showing so onBackPressed can dismiss the open dialog instead of leaving the
     * screen.
     */
    private GuideDialog mGuideDialog;
    private PurchaseDialog mPurchaseDialog;
    /**
     * Created in loadRewardedVideoAd during onCreate; the lifecycle methods guard against null for
     * calls made before that.
     */
    private RewardedVideoAd rewardedVideoAd;
    ActivityPlayBinding binding;

    @Override
    protected void onResume() {
        // The ad instance is told of each lifecycle change, as the rewarded video API expects from
        // its host activity.
        if (rewardedVideoAd != null) rewardedVideoAd.resume(this);
        super.onResume();
        // Refreshes the day and point labels on every return to the screen, so totals stored while
        // it was away are shown.
        updateTitleView();
    }

    @Override
    protected void onPause() {
        if (rewardedVideoAd != null) rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (rewardedVideoAd != null) rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // instead of silently skipping the hide.
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding = getViewDataBinding();
        // The congratulation panel starts off; addPostCommentViewAnimation is what switches it on
        // after a right answer.
        binding.setIsCongratulation(false);
        // Registering the navigator before initView means any callback the model fires while
        // building the views already reaches this activity.
        playActivityModel.setNavigator(this);
        initView();
    }

    private void initView() {
        initAnswerView();
        initQuestionView();
        initTitleView();
        initBottomView();
        loadRewardedVideoAd();
    }

    private void initTitleView() {
        btnLevel = findViewById(R.id.btn_level);
        btnPoint = findViewById(R.id.btn_point);
        // Touch listeners are used instead of click listeners so onTouch can animate the press;
        // the action itself runs on release.
        findViewById(R.id.btn_add_money).setOnTouchListener(this);
        findViewById(R.id.view_guide).setOnTouchListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateTitleView() {
        // Both labels stay null until initTitleView runs, so a call before that does nothing.
        if (btnLevel != null && btnPoint != null) {
            btnLevel.setText("Day :   " + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(AppDataManager.getInstance().getCurrentPoint() + "");
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateTitleViewWithAnimation(int animationDuration, int point) {
        if (btnLevel != null && btnPoint != null) {
            btnLevel.setText("Day :   " + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(AppDataManager.getInstance().getCurrentPoint() + "");
            int circleTime = 100;
            // Splits the duration minus a 100 ms margin into one tick per point; for example, 1000
            // ms and 10 points give (1000 - 100) / 10 = 90 ms between ticks, so the count reaches
            // its end before the timer does.
            long tickInterval = (animationDuration - circleTime) / point;
            // Counts the displayed points up one per tick until the new total is reached
            new CountDownTimer(animationDuration, tickInterval) {
                // Read when the timer is built, so the count starts from the total stored at that
                // moment; onRightAnswer calls this before saving the bonus, which makes it the old
                // total.
                long tempPoint = AppDataManager.getInstance().getCurrentPoint();
                long endPoint = tempPoint + point;

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    tempPoint++;
                    // Clamps the count, since the timer can tick more times than there are points
                    // and would otherwise run past the new total.
                    tempPoint = tempPoint > endPoint ? endPoint : tempPoint;
                    btnPoint.setText(tempPoint + "");
                }

                @Override
                public void onFinish() {
                    // Sets the final total even if fewer ticks fired than points, which happens
                    // when ticks are delayed.
                    btnPoint.setText(endPoint + "");
                }
            }.start();
        }
    }

    @Override
    public void addMinusHintViewAnimation() {
        addMinusPointAnimation();
    }

    @Override
    public void addMinusFreeViewAnimation() {
        addMinusFreeAnimation();
    }

    private void initBottomView() {
        findViewById(R.id.layout_hint).setOnTouchListener(this);
        findViewById(R.id.layout_free).setOnTouchListener(this);
        findViewById(R.id.layout_video).setOnTouchListener(this);
    }

    @Override
    public PlayActivityModel getViewModel() {
        // Each call makes a fresh model and overwrites the field, so the activity works with
        // whichever instance was created last.
        playActivityModel = new PlayActivityModel();
        return playActivityModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModelPlay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    private void initAnswerView() {
        layoutAnswer = findViewById(R.id.layoutAnswer);
        // The model builds the answer cells inside this container; later updates and resets pass
        // the same container back.
        playActivityModel.initAnswerView(layoutAnswer);
    }

    @Override
    public void updateAnswerView() {
        playActivityModel.updateAnswerView(layoutAnswer);
    }

    private void initQuestionView() {
        layoutQuestion = findViewById(R.id.layoutQuestion);
        playActivityModel.initQuestionView(layoutQuestion);
    }

    @Override
    public void updateQuestionWrongView() {
        // A wrong answer locks the question row and clears the answer row before the model updates
        // the question row for the wrong attempt.
        playActivityModel.disableQuestionView(layoutQuestion);
        playActivityModel.resetAnswerView(layoutAnswer);
        playActivityModel.updateWrongQuestionView();
    }

    @Override
    public void updateQuestionRightView() {
        playActivityModel.disableQuestionView(layoutQuestion);
    }

    @Override
    public void updateQuestionHintView() {
        // A hint also locks the question row first, then lets the model apply the hinted change.
        playActivityModel.disableQuestionView(layoutQuestion);
        playActivityModel.updateHintQuestionView();
    }

    @Override
    public void disableQuestionView() {

    }

    /**
     * view must be a FontButtonView, or the cast throws ClassCastException; the clue text is set
     * before the slide-in starts so it arrives with the motion.
     */
    private void hideMaskView(View view, String text) {
        ((FontButtonView) view).setText(text);
        AnimatorSet animatorSet = AnimationManager.getInstance().getSlideInLeftAnimation(view, AnimationManager.ANIMATION_TIME_1000);
        animatorSet.start();
    }

    @Override
    public void onRightAnswer() {
        // The counter is started before the bonus is saved so it counts up from the old total to
        // the old total plus the right-answer points.
        updateTitleViewWithAnimation(AnimationManager.ANIMATION_TIME_1000, AppDataManager.POINT_ADD_RIGHT_ANSWER);
        playActivityModel.calculateRightAnswerBonusToDatabase();
        addRightAnswerAnimation();
        updateQuestionRightView();
        addPostCommentViewAnimation();
    }

    private void addPostCommentViewAnimation() {
        binding.setIsCongratulation(true);
        HTextView hTextView = binding.viewCongrat.findViewById(R.id.txt_post_comment);
        hTextView.animateText(getResources().getString(R.string.comment_right_answer));
        AnimatorSet slideInLeftAnimationPostComment = AnimationManager.getInstance().getSlideInLeftAnimation(binding.viewCongrat, AnimationManager.ANIMATION_TIME_1000);
        slideInLeftAnimationPostComment.start();
    }

    private void addRightAnswerAnimation() {
        setupCellAnswerAnimation();
        addAllConfettiAnimation();
        // The delayed next answer is scheduled at the same moment the confetti timer starts, so
        // both run their 3000 ms together.
        nextAnswer();
    }

    private void setupCellAnswerAnimation() {
        int count = layoutAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layoutAnswer.getChildAt(i);
            View bgView = view.findViewById(R.id.imv_bg);
            if (bgView != null) {
                // Cells without an imv_bg child still bounce; only the background swap is skipped.
                bgView.setBackgroundResource(R.drawable.bg_answer_right);
            }
            AnimatorSet animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(view, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.1f);
            animatorSet.start();
        }
    }

    private void addAllConfettiAnimation() {
        int konfettiDuration = 3000;
        int konfettiPeriod = 600;
        // Ticks every 600 ms for 3000 ms, giving about five bursts of 200 particles, each particle
        // living 2 seconds.
        new CountDownTimer(konfettiDuration, konfettiPeriod) {
            @Override
            public void onTick(long millisUntilFinished) {
                int range = 200;
                // nextInt(400) - 200 gives an offset from -200 to 199 pixels; the same offset is
                // added to both x and y, so the bursts land along a diagonal through the aim
                // point.
                int randomPosition = new Random().nextInt(range * 2) - range;
                // Aims at the horizontal middle and upper third of the confetti view in its
                // parent's coordinates; width and height are divided as ints before being added.
                float xPoint = binding.viewKonfetti.getX() + binding.viewKonfetti.getWidth() / 2;
                float yPoint = binding.viewKonfetti.getY() + binding.viewKonfetti.getHeight() / 3 + randomPosition;
                addConfettiAnimation(xPoint + randomPosition, yPoint);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void addConfettiAnimation(float xPoint, float yPoint) {
        binding.viewKonfetti.build()
                .addColors(getResources().getColor(R.color.lt_purple),
                        getResources().getColor(R.color.lt_pink),
                        getResources().getColor(R.color.lt_orange),
                        getResources().getColor(R.color.lt_yellow))
                .setDirection(0.0, 359.0)
                .setSpeed(2f, 8f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE).addSizes(new Size(8, 3f))
                .setPosition(xPoint, yPoint)
                .burst(200);
    }

    private void nextAnswer() {
        long postDelay = 3000;
        // The 3000 ms delay matches the confetti duration, so the next answer loads after the
        // celebration ends, unless the player has left the screen by then.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) playActivityModel.nextAnswer();
        }, postDelay);
    }

    @Override
    public void onWrongAnswer() {
        // The answer row bounces and the not-legal badge plays; the row is cleared at once by
        // updateQuestionWrongView and again when the badge animation ends.
        addWrongAnimation();
        addNotLegalAnimationAnswer();
        updateQuestionWrongView();
    }

    private void addWrongAnimation() {
        int count = layoutAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layoutAnswer.getChildAt(i);
            AnimatorSet animatorSet = AnimationManager.getInstance().getBounceAnimation(view, AnimationManager.ANIMATION_TIME_500);
            animatorSet.start();
        }
    }

    @Override
    public void onHintSuccess() {
        // The hint bonus is saved first; addHintAnimation then reads the mask position from the
        // model.
        playActivityModel.calculateHintBonusToDatabase();
        addHintAnimation();
        addLegalAnimationAnswer();
        updateQuestionHintView();
    }

    private void addHintAnimation() {
        addHintAnimationAnswer();
        addHintAnimationHideMaskAtPosition(playActivityModel.getPositionMaskHide());
    }

    private void addLegalAnimationAnswer() {
        LinearLayout layoutContain = layoutAnswer;
        // The badge is shown, zoomed, then faded and hidden; the answer row is reset only once the
        // zoom ends, so it keeps its content while the badge plays.
        View viewLegal = findViewById(R.id.view_legal);
        viewLegal.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInExitAnimation(viewLegal, AnimationManager.ANIMATION_TIME_1000);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addFadeOutAnimation(viewLegal);
                playActivityModel.resetAnswerView(layoutContain);
            }
        });
        animatorSet.start();
    }

    private void addNotLegalAnimationAnswer() {
        LinearLayout layoutContain = layoutAnswer;
        View viewNotLegal = findViewById(R.id.view_not_legal);
        viewNotLegal.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInExitAnimation(viewNotLegal, AnimationManager.ANIMATION_TIME_1000);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addFadeOutAnimation(viewNotLegal);
                playActivityModel.resetAnswerView(layoutContain);
            }
        });
        animatorSet.start();
    }

    private void addHintAnimationAnswer() {
        int count = layoutAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layoutAnswer.getChildAt(i);
            AnimatorSet animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(view, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.1f);
            animatorSet.start();
        }
    }

    /**
     * Positions 1 to 4 map to the top-left, top-right, bottom-left and bottom-right masks and the
     * post's four clues in that order; any other value reveals nothing.
     */
    private void addHintAnimationHideMaskAtPosition(int position) {
        switch (position) {
            case 1:
                hideMaskView(findViewById(R.id.imb_topLeft), AppDataManager.getInstance().getCurrentPost().getClue_one());
                break;
            case 2:
                hideMaskView(findViewById(R.id.imb_topRight), AppDataManager.getInstance().getCurrentPost().getClue_two());
                break;
            case 3:
                hideMaskView(findViewById(R.id.imb_bottomLeft), AppDataManager.getInstance().getCurrentPost().getClue_three());
                break;
            case 4:
                hideMaskView(findViewById(R.id.imb_bottomRight), AppDataManager.getInstance().getCurrentPost().getClue_four());
                break;
        }
    }

    private void addHintAnimationHideAllMask() {
        int position = playActivityModel.getPositionMaskHide();
        // Reveals every mask from the model's current position through 4: position 3 reveals masks
        // 3 and 4, position 1 all four, and 5 or more none.
        for (int i = 1; i < 5; i++) {
            if (i >= position) {
                addHintAnimationHideMaskAtPosition(i);
            }
        }
    }

    private void addFadeOutAnimation(View view) {
        AnimatorSet animatorSet = AnimationManager.getInstance().getFadeOutExitAnimation(view, AnimationManager.ANIMATION_TIME_300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the view's space in the layout, and the next show only has to
                // set VISIBLE again.
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    private void addMinusPointAnimation() {
        // The container is shown, given one freshly inflated item, floated up and faded, then
        // emptied and hidden so the next call starts from an empty container.
        binding.viewMinusPoint.setVisibility(View.VISIBLE);
        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params passed to addView set its size.
        View minusPointView = vi.inflate(R.layout.item_minus_point, null);
        binding.viewMinusPoint.addView(minusPointView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        AnimatorSet animatorSet = AnimationManager.getInstance().getFadeoutUpAnimation(binding.viewMinusPoint, AnimationManager.ANIMATION_TIME_1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.viewMinusPoint.removeAllViews();
                binding.viewMinusPoint.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    private void addMinusFreeAnimation() {
        // Same sequence as addMinusPointAnimation, using the item_minus_tent layout in the shared
        // container.
        binding.viewMinusPoint.setVisibility(View.VISIBLE);
        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View minusTenView = vi.inflate(R.layout.item_minus_tent, null);
        binding.viewMinusPoint.addView(minusTenView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        AnimatorSet animatorSet = AnimationManager.getInstance().getFadeoutUpAnimation(binding.viewMinusPoint, AnimationManager.ANIMATION_TIME_1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.viewMinusPoint.removeAllViews();
                binding.viewMinusPoint.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open guide or purchase dialog, one per press; only when neither is
        // showing does it play the shrink transition and leave.
        if (mGuideDialog != null && mGuideDialog.isAdded() && mGuideDialog.isShowing()) {
            mGuideDialog.dismiss();
            return;
        }

        if (mPurchaseDialog != null && mPurchaseDialog.isAdded() && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
            return;
        }

        Bungee.shrink(PlayActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only btn_add_money is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.btn_add_money:
                Toast.makeText(this, "Add more money", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showGuideDialog() {
        // A new dialog is made on each open and replaces the stored one, so onBackPressed checks
        // the latest.
        mGuideDialog = new GuideDialog(getSupportFragmentManager());
        mGuideDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    private void showPurchasedDialog() {
        mPurchaseDialog = new PurchaseDialog();
        mPurchaseDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    @Override
    public void gotoRewardActivity() {
        Intent intent = new Intent(PlayActivity.this, RewardActivity.class);
        startActivity(intent);
        Bungee.slideDown(PlayActivity.this);
        // finish removes this screen from the back stack, so going back from the reward screen
        // does not return here.
        finish();
    }

    @Override
    public void showPurchaseDialog() {
        showPurchasedDialog();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The press shrinks the view to 0.9. The release, or a cancel, scales it from 1.1 back to
        // 1, and the release alone runs the view's action.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f);
            animatorSet.start();
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_100, 1.1f, 1f);
            animatorSet.start();
            // A cancelled gesture restores the scale but skips the switch, so dragging off a
            // control does not trigger it.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) return true;

            switch (v.getId()) {
                case R.id.btn_add_money:
                    showPurchasedDialog();
                    break;
                case R.id.view_guide:
                    showGuideDialog();
                    break;
                case R.id.layout_hint:
                    playActivityModel.onClickHintView();
                    break;
                case R.id.layout_free:
                    playActivityModel.onClickFreeView();
                    break;
                case R.id.layout_video:
                    onClickShowVideo();
                    break;
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener, which is how ACTION_UP arrives.
        return true;
    }

    private void onClickShowVideo() {
        // A tap before the video has loaded does nothing, and no new load is requested here.
        if (rewardedVideoAd != null) {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            }
        }
    }

    private void loadRewardedVideoAd() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The listener is set before loadAd so load results and playback events reach this
        // activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        // Skips a new request when the shared instance already holds a loaded video.
        if (!rewardedVideoAd.isLoaded()) {
            String unitId = "ca-app-pub-0000000000000000/0000000000";
            rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Shows the reward type and amount only; the bonus is credited in
        // onRewardedVideoCompleted.
        Toast.makeText(this, "onRewarded! currency: " + rewardItem.getType() + "  amount: " + rewardItem.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "onRewardedVideoAdLeftApplication", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        // Closing the video plays the point-loss animation, which only changes views and not the
        // stored points.
        addMinusPointAnimation();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // errorCode is ignored, and no new load is requested here.
        Toast.makeText(this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(this, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
        // The bonus is saved before the labels are refreshed, so updateTitleView reads the new
        // total; unlike a right answer, no count-up animation runs.
        playActivityModel.calculateAdsWatchBonusToDatabase();
        updateTitleView();
    }
}
