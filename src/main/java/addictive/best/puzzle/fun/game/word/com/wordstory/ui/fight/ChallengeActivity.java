/*
 * Runs one timed round in which the player answers a word puzzle against a leader. The intro
 * animation comes first, then a countdown sized by the leader's id. Taps on the free, hint, video,
 * shop and guide views go to the ChallengeActivityModel, which receives this activity as its
 * navigator; the overridden navigator methods reply with answer-cell animations, confetti, clue
 * reveals and point-counter updates. The model, the data binding, the answer and question layouts
 * and the countdown timer are shared by all these paths, and AppDataManager supplies the level,
 * points, images, leader and clues. A right answer cancels the countdown; when time runs out, a
 * fail banner plays and the screen moves to the main activity two seconds later.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityChallengeBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.main.MainActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase.PurchaseDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.reward.RewardActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontButtonView;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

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
import android.widget.ImageView;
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

/**
 * Challenge for user to play the question
 */

public class ChallengeActivity extends BaseActivity<ActivityChallengeBinding, ChallengeActivityModel> implements
        ChallengeActivityNavigator, View.OnClickListener, View.OnTouchListener, RewardedVideoAdListener {

    // View
    private ImageView imvUser, imvLeader;
    /**
     * Data binding for the challenge layout; it drives the congratulation overlay, the confetti
     * view and the minus-point container.
     */
    private ActivityChallengeBinding binding;
    /**
     * Assigned only in getViewModel; every model call in this class goes through this field.
     */
    private ChallengeActivityModel challengeActivityModel;

    // View Animation
    private ImageView imvFight;
    private View viewFightLeft;
    private View viewFightRight;
    private View viewFight;

    // View Title
    private FontButtonView btnLevel, btnPoint;

    // Bottom loop, view handle
    private LinearLayout layoutAnswer, layoutQuestion;

    // Dialog
    private GuideDialog mGuideDialog;
    /**
     * Kept so that onBackPressed can dismiss a showing dialog instead of leaving the screen.
     */
    private PurchaseDialog mPurchaseDialog;

    // Video Ads
    private RewardedVideoAd rewardedVideoAd;

    // Countdown when ask for leader to fight for member
    private FontTextViewOutLine txtCountdown;
    /**
     * Null until the intro fight animation ends; null checks guard every cancel before then.
     */
    private CountDownTimer countdownChallenge;

    /**
     * Set viewmodel when call get.
     */
    @Override
    public ChallengeActivityModel getViewModel() {
        // A new model is built and stored on each call, so the field always holds the instance
        // returned last.
        challengeActivityModel = new ChallengeActivityModel();
        return challengeActivityModel;
    }

    // Life Cycle
    @Override
    protected void onResume() {
        // rewardedVideoAd is created in onCreate through initView, which always runs before
        // onResume, so the field is set here.
        rewardedVideoAd.resume(this);
        super.onResume();
        updateTitleView();

    }

    @Override
    protected void onPause() {
        // Pauses the ad before the base pause, in the reverse of the order used in onResume.
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        rewardedVideoAd.destroy(this);
        // Cancelling stops the timer's onFinish from playing the fail banner and starting the main
        // activity after this screen is gone.
        if (countdownChallenge != null) {
            countdownChallenge.cancel();
        }
        super.onDestroy();
    }

    /**
     * Disable ActionBar
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a theme without an action bar fail here with an exception rather
        // than later.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // The binding must be fetched after super.onCreate, and before any method that reads
        // binding.viewCongrat, viewKonfetti or viewMinusPoint.
        binding = getViewDataBinding();
        binding.setIsCongratulation(false);
        // This line needs challengeActivityModel, which only getViewModel assigns, so getViewModel
        // must have run before this point.
        challengeActivityModel.setNavigator(this);
        initView();

    }

    /**
     * Init view group and viewevent
     */

    private void initView() {
        // The answer and question views are set up first because the model needs both layouts
        // before any tap can reach it.
        initAnswerView();
        initQuestionView();
        initTitleView();
        initBottomView();
        loadRewardedVideoAd();
        // Starts the delayed intro animation, which later reads txtCountdown through the
        // countdown; that field is set by the next call in the same pass, well before the first
        // tick.
        initViewFight();
        initViewCountdown();

    }

    /**
     * Init view title.
     */
    private void initTitleView() {
        // The level and point buttons are looked up once here; updateTitleView does nothing until
        // they exist.
        btnLevel = findViewById(R.id.btn_level);
        btnPoint = findViewById(R.id.btn_point);
        // Both title views use the shared touch handler, whose ACTION_UP branch opens the purchase
        // or guide dialog.
        findViewById(R.id.btn_add_money).setOnTouchListener(this);
        findViewById(R.id.view_guide).setOnTouchListener(this);
    }

    /**
     * Update Title view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateTitleView() {
        // The guard lets onResume and ad callbacks call this at any time; it writes the current
        // stored level and point with no animation.
        if (btnLevel != null && btnPoint != null) {
            btnLevel.setText("Day :   " + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(AppDataManager.getInstance().getCurrentPoint() + "");
        }

    }

    /**
     * Update Title view with animation
     */
    @SuppressLint("SetTextI18n")
    public void updateTitleViewWithAnimation(int tickTime, final int incrementPoint) {

        if (btnLevel != null && btnPoint != null) {
            btnLevel.setText("Day :   " + AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(AppDataManager.getInstance().getCurrentPoint() + "");

            // The counter gets 100 ms less than the whole timer so that its ticks run out before
            // onFinish writes the final value.
            int duration = tickTime - 100;
            // incrementPoint must be positive, since zero here divides by zero and throws. With
            // tickTime 1000 and incrementPoint 10, duration is 900 and perTime is 90, so the
            // counter steps by 1 about every 90 ms.
            int perTime = duration / incrementPoint;

            new CountDownTimer(tickTime, perTime) {
                // The start value is read when the timer is built, so it is the stored point at
                // the moment of the call; lastPoint is that value plus the increment.
                long point = AppDataManager.getInstance().getCurrentPoint();
                long lastPoint = point + incrementPoint;

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick adds 1 and caps at lastPoint, so extra ticks cannot overshoot the
                    // target.
                    point++;
                    point = point > lastPoint ? lastPoint : point;
                    btnPoint.setText(point + "");
                }

                @Override
                public void onFinish() {
                    // Whatever number of ticks happened, the counter always ends showing
                    // lastPoint.
                    btnPoint.setText(lastPoint + "");
                }
            }.start();
        }

    }

    /**
     * Show minus hint views minus coin animation.
     */
    @Override
    public void addMinusHintViewAnimation() {
        // Plays the floating minus-coin graphic when the model reports a hint payment.
        addMinusPointAnimation();

    }

    /**
     * Show minus free views.
     */
    @Override
    public void addMinusFreeViewAnimation() {
        addMinusFreeAnimation();
    }

    /**
     * Init bottom view.
     */
    private void initBottomView() {
        // The bottom action views use the shared touch handler, which sends free and hint taps to
        // the model and video taps to the ad.
        findViewById(R.id.layout_hint).setOnTouchListener(this);
        findViewById(R.id.layout_free).setOnTouchListener(this);
        findViewById(R.id.layout_video).setOnTouchListener(this);
    }

    /**
     * Init answer views.
     */
    private void initAnswerView() {
        layoutAnswer = findViewById(R.id.layoutAnswer);
        // The model fills layoutAnswer with cells; the animation loops below walk its children.
        challengeActivityModel.initAnswerView(layoutAnswer);
    }

    /**
     * Update answer views.
     */
    @Override
    public void updateAnswerView() {
        // Redraws the answer cells from the model's current state.
        challengeActivityModel.updateAnswerView(layoutAnswer);
    }

    /**
     * Init Question view for ask user to answer
     */
    private void initQuestionView() {
        layoutQuestion = findViewById(R.id.layoutQuestion);
        challengeActivityModel.initQuestionView(layoutQuestion);

    }

    /**
     * Update to wrong answer question views.
     */
    @Override
    public void updateQuestionWrongView() {

        // Order on a wrong answer: stop question input, clear the typed answer, then let the model
        // update its wrong-answer state.
        challengeActivityModel.disableQuestionView(layoutQuestion);
        challengeActivityModel.resetAnswerView(layoutAnswer);
        challengeActivityModel.updateWrongQuestionView();

    }

    /**
     * Update to right answer view.
     */
    @Override
    public void updateQuestionRightView() {
        // Only disables input; the next question is loaded after the delay in nextAnswer.
        challengeActivityModel.disableQuestionView(layoutQuestion);
    }

    /**
     * Update to hint view.
     */
    @Override
    public void updateQuestionHintView() {
        challengeActivityModel.disableQuestionView(layoutQuestion);
        challengeActivityModel.updateHintQuestionView();
    }

    @Override
    public void disableQuestionView() {

    }

    /**
     * Hide a view
     */
    private void hideMaskView(View v, String text) {
        ((FontButtonView) v).setText(text);
        // v must be a FontButtonView, or the cast throws. The clue text is set before the slide-in
        // so it is shown as the view moves in.
        AnimationManager.getInstance().getSlideInLeftAnimation(v, AnimationManager.ANIMATION_TIME_1000).start();
    }

    /**
     * When user choose to the right answer
     */
    @Override
    public void onRightAnswer() {
        // Stops the countdown so its onFinish cannot play the fail animation and leave for the
        // main activity after a win. During the intro fight animation it does not exist yet.
        if (countdownChallenge != null) {
            countdownChallenge.cancel();
        }

        // The counter animation is started before the bonus call, so its starting value is the
        // stored point before this bonus.
        updateTitleViewWithAnimation(AnimationManager.ANIMATION_TIME_1000, AppDataManager.POINT_ADD_RIGHT_ANSWER);
        // Stores the bonus; the title counter above is only the visual side of it.
        challengeActivityModel.calculateRightAnswerBonusToDatabase();
        addRightAnswerAnimation();
        updateQuestionRightView();

        addPostCommentSuccessAnimation();

    }

    /**
     * Add congratulate animation to viewmodel
     */
    private void addPostCommentSuccessAnimation() {
        // Shows the overlay bound to isCongratulation; the fail path uses the same flag and view
        // with a different image and text.
        binding.setIsCongratulation(true);

        // Assign background
        String image = AppDataManager.getInstance().getCurrentUserImage();
        // getIdentifier returns 0 when no drawable has the given name.
        int bgInt = getResources().getIdentifier(image, "drawable", getPackageName());
        // The player's own image is used on success; on failure the leader's image is used
        // instead.
        binding.viewCongrat.findViewById(R.id.imv_member).setBackground(getResources().getDrawable(bgInt));
        HTextView tv = binding.viewCongrat.findViewById(R.id.txt_post_comment);


        tv.animateText(getResources().getString(R.string.fight_boss_success));
        AnimationManager.getInstance().getSlideInLeftAnimation(binding.viewCongrat, AnimationManager.ANIMATION_TIME_1000).start();

    }

    /**
     * Add fail to attack boss animation
     */
    private void addPostCommentFailAnimation() {
        binding.setIsCongratulation(true);
        // Assign background
        String image = AppDataManager.getInstance().getCurrentLeader().getImage();
        int bgInt = getResources().getIdentifier(image, "drawable", getPackageName());
        // Unlike the success path, this sets the background by resource id.
        binding.viewCongrat.findViewById(R.id.imv_member).setBackgroundResource(bgInt);
        HTextView tv = binding.viewCongrat.findViewById(R.id.txt_post_comment);
        tv.animateText(getResources().getString(R.string.fight_boss_fail));
        AnimationManager.getInstance().getSlideInLeftAnimation(binding.viewCongrat, AnimationManager.ANIMATION_TIME_1000).start();

    }

    /**
     * After animation, move to right question
     */
    private void addRightAnswerAnimation() {
        // Set animation to view cell
        setupCellAnswerAnimation();

        // Confetti Animation
        addAllConfettiAnimation();

        nextAnswer();
    }

    /**
     * Setup cell's animation to right answer background
     */
    private void setupCellAnswerAnimation() {
        // Get container in layout
        LinearLayout container = layoutAnswer;

        // Every answer cell gets the right-answer background and a bounce from scale 1 to 1.1.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View cell = container.getChildAt(i);
            // Cells without an imv_bg child still bounce; only the background change is skipped.
            View imvBg = cell.findViewById(R.id.imv_bg);

            if (imvBg != null) {
                imvBg.setBackgroundResource(R.drawable.bg_answer_right);
            }

            AnimationManager.getInstance().getBounceInAnimationButton(cell, AnimationManager.ANIMATION_TIME_500, 1f, 1.1f).start();

        }
    }

    /**
     * Add confetti animation to view
     */
    private void addAllConfettiAnimation() {
        // Fires a confetti burst every 600 ms for 3 seconds; onFinish adds nothing, since the
        // bursts themselves fade out.
        new CountDownTimer(3000, 600) {
            @Override
            public void onTick(long millisUntilFinished) {
                int randomPosition = new Random().nextInt(400) - 200;
                // randomPosition is a random offset in [-200, 199] and is added to both coordinates,
                // so bursts fall along a diagonal. The diagonal runs through the point at half the
                // view's width and a third of its height. With x 0, width 1080 and offset -50, the
                // burst x is 490.
                float xPoint = binding.viewKonfetti.getX() + binding.viewKonfetti.getWidth() / 2;
                float yPoint = binding.viewKonfetti.getY() + binding.viewKonfetti.getHeight() / 3 + randomPosition;

                addConfettiAnimation(xPoint + randomPosition, yPoint);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Confetti Animation to viewmodel
     */
    private void addConfettiAnimation(float x, float y) {
        // Each burst sends 200 circles in every direction at random speeds, and each particle
        // fades out over 2 seconds.
        binding.viewKonfetti.build()
                .addColors(getResources().getColor(R.color.lt_purple),
                        getResources().getColor(R.color.lt_pink),
                        getResources().getColor(R.color.lt_orange),
                        getResources().getColor(R.color.lt_yellow))
                .setDirection(0.0, 359.0)
                .setSpeed(2f, 8f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(8, 3f))
                .setPosition(x, y)
                .burst(200);

    }

    /**
     * After viewmodel, move to next question
     */
    private void nextAnswer() {
        // Delay new challenge for 3 seconds; a screen left before then goes nowhere
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                challengeActivityModel.nextAnswer();
            }
        }, 3000);
    }

    /**
     * On wrong answer, show error views.
     */
    @Override
    public void onWrongAnswer() {

        // The bounce and the not-legal mark start together; updateQuestionWrongView then disables
        // input and resets the answer cells.
        addWrongAnimation();

        addNotLegalAnimationAnswer();

        updateQuestionWrongView();
    }

    /**
     * Add not right to answer views
     */
    private void addWrongAnimation() {
        // Get container in layout
        LinearLayout container = layoutAnswer;

        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View cell = container.getChildAt(i);
            AnimationManager.getInstance().getBounceAnimation(cell, AnimationManager.ANIMATION_TIME_500).start();
        }
    }

    /**
     * On hint, update hint.
     */
    @Override
    public void onHintSuccess() {
        // The hint bonus is added first; then the answer cells bounce and the next clue mask opens,
        // the legal mark plays, the question view is disabled and the hint is shown.
        challengeActivityModel.calculateHintBonusToDatabase();
        // Runs after the bonus call, so getPositionMaskHide inside addHintAnimation reads the
        // model state after the hint was counted.
        addHintAnimation();
        addLegalAnimationAnswer();

        updateQuestionHintView();
    }

    /**
     * Go to main activity
     */
    @Override
    public void gotoMainActivity() {
        // Used after a win; the IS_OPEN_RANK extra set to true asks MainActivity to open its rank
        // view.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.IS_OPEN_RANK, true);
        startActivity(intent);
        Bungee.slideDown(this);
        finish();
    }

    /**
     * GOTO main activity when don't fight with leader
     */
    public void gotoMainActivityFail() {
        // Failure path: same transition as gotoMainActivity but without the rank extra.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        Bungee.slideDown(this);
        finish();
    }


    /**
     * Show hint views.
     */

    private void addHintAnimation() {
        // 1. Prepare layoutAnswer animation
        addHintAnimationAnswer();

        // 2. Remove mask animation
        addHintAnimationHideMaskAtPosition(challengeActivityModel.getPositionMaskHide());
    }

    /**
     * Show on views for correct answer
     */
    private void addLegalAnimationAnswer() {
        // The mark is made visible, zooms in, then fades out and becomes invisible again, so it
        // can be shown once more on the next answer.
        View view = findViewById(R.id.view_legal);
        view.setVisibility(View.VISIBLE);
        AnimatorSet zoomInAnimation = AnimationManager.getInstance().getZoomInExitAnimation(view, AnimationManager.ANIMATION_TIME_1000);
        zoomInAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addFadeOutAnimation(view);
                // The answer cells are cleared only after the mark's zoom ends, so the player sees
                // the result before the reset.
                challengeActivityModel.resetAnswerView(layoutAnswer);
            }
        });
        zoomInAnimation.start();

    }

    /**
     * Show off views for uncorrect.
     */
    private void addNotLegalAnimationAnswer() {
        // Mirrors addLegalAnimationAnswer with the not-legal mark; on a wrong answer the cells are
        // reset here and also in updateQuestionWrongView.
        View view = findViewById(R.id.view_not_legal);
        view.setVisibility(View.VISIBLE);
        AnimatorSet zoomInAnimation = AnimationManager.getInstance().getZoomInExitAnimation(view, AnimationManager.ANIMATION_TIME_1000);
        zoomInAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                addFadeOutAnimation(view);
                challengeActivityModel.resetAnswerView(layoutAnswer);
            }
        });
        zoomInAnimation.start();
    }

    /**
     * Hint animation for viewanswer hint views.
     */
    private void addHintAnimationAnswer() {
        // Get container in layout
        LinearLayout container = layoutAnswer;

        // Bounce all cells

        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View cell = container.getChildAt(i);
            // Same bounce as a right answer, but the cell backgrounds are left unchanged.
            AnimationManager.getInstance().getBounceInAnimationButton(cell, AnimationManager.ANIMATION_TIME_500, 1f, 1.1f).start();
        }
    }

    /**
     * Update be hidden at the next position
     */
    private void addHintAnimationHideMaskAtPosition(int position) {
        // Positions 1 to 4 map to the top-left, top-right, bottom-left and bottom-right masks with
        // clues one to four; any other value reveals nothing.
        switch (position) {
            case 1:
                // Get views and set text from current wordstory.
                hideMaskView(findViewById(R.id.imb_topLeft), AppDataManager.getInstance().getCurrentPost().getClue_one());
                break;
            case 2:
                // Get views and set text from current wordstory.
                hideMaskView(findViewById(R.id.imb_topRight), AppDataManager.getInstance().getCurrentPost().getClue_two());
                break;
            case 3:
                // Get views and set text from current wordstory.
                hideMaskView(findViewById(R.id.imb_bottomLeft), AppDataManager.getInstance().getCurrentPost().getClue_three());
                break;

            case 4:
                // Get views and set text from current wordstory.
                hideMaskView(findViewById(R.id.imb_bottomRight), AppDataManager.getInstance().getCurrentPost().getClue_four());
                break;
        }
    }

    /**
     * Reveal every mask from the current hidden position onwards
     */
    private void addHintAnimationHideAllMask() {
        // Reveals every position from the model's current index through 4; with index 3, positions
        // 3 and 4 are revealed and 1 and 2 are left as they are.
        int positionIndex = challengeActivityModel.getPositionMaskHide();
        for (int i = 1; i < 5; i++) {
            if (i >= positionIndex) {
                addHintAnimationHideMaskAtPosition(i);
            }
        }

    }

    /**
     * Fade out animation from views view
     */
    private void addFadeOutAnimation(View view) {
        // Fades the view out over ANIMATION_TIME_300, then sets it invisible so it stays hidden
        // after the animator ends.
        AnimatorSet animatorSet = AnimationManager.getInstance().getFadeOutExitAnimation(view, AnimationManager.ANIMATION_TIME_300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Show minus coin animation when user clicks hint views to minus coin by animation
     */

    private void addMinusPointAnimation() {
        // The container is shown, filled with a fresh inflated item, animated upward and faded,
        // then emptied and set to GONE.
        binding.viewMinusPoint.setVisibility(View.VISIBLE);

        // Init minus point animation
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it is added next with explicit match-parent layout
        // params.
        View viewMinusPoint = inflater.inflate(R.layout.item_minus_point, null);
        binding.viewMinusPoint.addView(viewMinusPoint, new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        AnimatorSet animatorSet = AnimationManager.getInstance().getFadeoutUpAnimation(binding.viewMinusPoint, AnimationManager.ANIMATION_TIME_1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // removeAllViews clears every item in the container, including one added by an
                // overlapping call that has not finished yet.
                binding.viewMinusPoint.removeAllViews();
                binding.viewMinusPoint.setVisibility(View.GONE);

                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();

    }


    /**
     * Show minusfree views
     */
    private void addMinusFreeAnimation() {
        // Same flow as addMinusPointAnimation, but the inflated item is item_minus_tent.
        binding.viewMinusPoint.setVisibility(View.VISIBLE);

        // Init minus point animation
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewMinusPoint = inflater.inflate(R.layout.item_minus_tent, null);
        binding.viewMinusPoint.addView(viewMinusPoint, new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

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

    //------------------------------------------------------- Click Event

    /**
     * Bind onbackpressed
     */
    @Override
    public void onBackPressed() {
        // Back first closes a showing guide dialog, then a showing purchase dialog; only when
        // neither is shown does it leave the screen with the shrink transition.
        if (mGuideDialog != null && mGuideDialog.isAdded() && mGuideDialog.isShowing()) {
            mGuideDialog.dismiss();
        } else if (mPurchaseDialog != null && mPurchaseDialog.isAdded() && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
        } else {
            Bungee.shrink(this);
            super.onBackPressed();
        }

    }

    /**
     * On click for confirming addmonet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_money:
                Toast.makeText(this, "Add more money", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Show views guide
     */
    private void showGuideDialog() {
        // A new dialog is made on each call and kept in mGuideDialog so that back can dismiss it.
        mGuideDialog = new GuideDialog(getSupportFragmentManager());
        mGuideDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    /**
     * Show purchased views.
     */
    private void showPurchasedDialog() {
        // The latest dialog is kept in mPurchaseDialog for onBackPressed.
        mPurchaseDialog = new PurchaseDialog();
        mPurchaseDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    /**
     * Go to reward activity
     */
    @Override
    public void gotoRewardActivity() {
        // finish after startActivity takes this screen off the back stack, so back from the reward
        // screen does not return here.
        Intent intent = new Intent(this, RewardActivity.class);
        startActivity(intent);
        Bungee.slideDown(this);
        finish();
    }

    @Override
    public void showPurchaseDialog() {
        showPurchasedDialog();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The press shrinks the view to 0.9; release or cancel grows it from 1.1 back to 1.0.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Add zoom animation
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Deactive zoom animation
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f).start();
            // A cancelled touch only undoes the press.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                return true;
            }

            // After zoomed, call back action
            switch (view.getId()) {
                case R.id.btn_add_money:
                    showPurchasedDialog();
                    break;

                case R.id.layout_free:
                    challengeActivityModel.onClickFreeView();
                    break;

                case R.id.layout_hint:
                    challengeActivityModel.onClickHintView();
                    break;

                case R.id.layout_video:
                    onClickShowVideo();
                    break;

                case R.id.view_guide:
                    showGuideDialog();
                    break;
            }

        }
        // Returning true consumes every touch, so these views never receive click events and their
        // actions are driven from here. Actions fire on ACTION_UP only, never on ACTION_DOWN or
        // ACTION_CANCEL.
        return true;
    }

    //------------------------------------------------------- Video Advertising

    /**
     * Onclick showvideo ad
     */
    private void onClickShowVideo() {
        // Does nothing if the ad has not finished loading; there is no retry here.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Init video ad view
     */
    private void loadRewardedVideoAd() {
        // The SDK is set up before the rewarded ad instance is requested from it.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so that load success or failure reaches this
        // activity's callbacks.
        rewardedVideoAd.setRewardedVideoAdListener(this);

        // Loads only when no ad is already loaded on the shared instance.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "onRewardedVideoAdLeftApplication", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        // Closing the video plays the same minus-coin graphic as a hint payment.
        addMinusPointAnimation();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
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

        // Stores the ad bonus first so that the following updateTitleView shows the new total.
        challengeActivityModel.calculateAdsWatchBonusToDatabase();
        updateTitleView();
    }

    //-------------------------------------------------------- Fight with leader Animation

    /**
     * Start init ImageView
     */
    private void initViewFight() {
        // Hides the fight views, sets the player and leader images, then starts the delayed intro
        // sequence.
        initViewVisible();
        initImageChallenge();
        animationFightIn();
    }

    /**
     * Init view group
     */
    private void initViewVisible() {
        viewFightLeft = findViewById(R.id.view_left);
        viewFightRight = findViewById(R.id.view_right);
        imvFight = findViewById(R.id.imv_fight);
        viewFight = findViewById(R.id.view_fight);

        // The left and right panels and the fight icon start hidden; animationFightIn shows them
        // as its animation begins.
        viewFightRight.setVisibility(View.GONE);
        viewFightLeft.setVisibility(View.GONE);
        imvFight.setVisibility(View.GONE);

        // imvUser and imvLeader must be found here, before initImageChallenge sets their
        // backgrounds.
        imvUser = findViewById(R.id.imv_user);
        imvLeader = findViewById(R.id.imv_leader);
    }

    /**
     * Init image challenge
     */
    private void initImageChallenge() {
        // Get image member
        String userImage = AppDataManager.getInstance().getCurrentUserImage();
        // Get leader
        String leaderImage = AppDataManager.getInstance().getCurrentLeader().getImage();

        // Get id
        int userId = getResources().getIdentifier(userImage, "drawable", getPackageName());
        // getIdentifier returns 0 for a name with no matching drawable, and
        // setBackgroundResource(0) leaves the view without a background.
        int leaderId = getResources().getIdentifier(leaderImage, "drawable", getPackageName());

        // Set background
        imvUser.setBackgroundResource(userId);
        // Both images come from AppDataManager at creation time and are not refreshed later.
        imvLeader.setBackgroundResource(leaderId);
    }

    /**
     * Start Aniamtion fight
     */
    private void animationFightIn() {

        // After a 100 ms delay the panels slide in; their end starts the fight icon zoom, and the
        // zoom's end starts animationFightOut.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The panels are made visible just before their slide-in so that they appear
                // already moving.
                viewFightLeft.setVisibility(View.VISIBLE);
                viewFightRight.setVisibility(View.VISIBLE);
                AnimatorSet slideInFight = AnimationManager.getInstance().getSlideInFightAnimation(viewFightLeft,
                        viewFightRight, AnimationManager.ANIMATION_TIME_500);
                slideInFight.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imvFight.setVisibility(View.VISIBLE);
                        // The icon shrinks from 5 times its size to normal, which reads as a stamp
                        // landing on the panels.
                        AnimatorSet zoomInFight = AnimationManager.getInstance().getZoomInAnimation(imvFight,
                                AnimationManager.ANIMATION_TIME_500, 5f, 1f);

                        zoomInFight.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Starts the slide-out only after the zoom has finished.
                                animationFightOut();

                                super.onAnimationEnd(animation);
                            }
                        });

                        zoomInFight.start();
                        super.onAnimationEnd(animation);
                    }
                });
                slideInFight.start();
            }
        }, 100);
    }

    /**
     * Fight animation
     */
    private void animationFightOut() {

        // The fight view stays on screen for 1 second before it slides out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet slideOutFight = AnimationManager.getInstance().getSlideOutFightAnimation(viewFight,
                        viewFightLeft, viewFightRight, AnimationManager.ANIMATION_TIME_500);

                slideOutFight.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Time is 11 minus the leader's id, in minutes. With leader id 3 this
                        // gives 8 * 60 * 1000 = 480000 ms; an id of 11 or more gives zero or less.
                        int timeForChallenge = (11 - AppDataManager.getInstance().getCurrentLeader().getId()) * 60 * 1000;
                        // A screen left during the intro is already destroyed and gets no countdown.
                        if (!isDestroyed()) {
                            addCountdownChallenge(timeForChallenge);
                        }
                        super.onAnimationEnd(animation);
                    }
                });

                slideOutFight.start();
            }
        }, 1000);
    }

    //------------------------------------------------------ Fight with leader

    /**
     * Init view fight with leader
     */
    private void initViewCountdown() {
        txtCountdown = findViewById(R.id.txt_countdown);
    }

    /**
     * Countdown for the fight; when the time runs out the user has failed
     * and is moved to main activity
     */
    private void addCountdownChallenge(int timeChallenge) {
        // Ticks once a second and redraws the remaining time in txtCountdown.
        countdownChallenge = new CountDownTimer(timeChallenge, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // With 125400 ms left, totalSeconds is 125, sec is 5 and min is 2, shown as "02 :
                // 05".
                long totalSeconds = millisUntilFinished / 1000;
                int sec = (int) (totalSeconds % 60);
                int min = (int) (totalSeconds / 60);

                String secStr = sec < 10 ? "0" + sec : sec + "";
                String minStr = min < 10 ? "0" + min : min + "";

                // Each part is padded to two digits only when it is below 10, so 100 or more
                // minutes shows three digits.
                txtCountdown.setText(minStr + " : " + secStr);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // Writes a fixed zero time, since the last tick may have shown a value above zero.
                txtCountdown.setText("00:00");


                // Stops question input so the player cannot answer while the fail banner plays.
                challengeActivityModel.disableQuestionView(layoutQuestion);

                // Shows the leader's image with the fail text in the shared overlay.
                addPostCommentFailAnimation();

                // Move to main activity
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 2 second delay leaves time for the fail banner before this screen
                        // finishes.
                        gotoMainActivityFail();
                    }
                }, 2000);
            }
        };
        countdownChallenge.start();

    }

    /**
     * Data binding variable id
     */
    @Override
    public int getBindingVariable() {
        // Data binding variable id under which the layout receives the view model.
        return BR.viewModelChallenge;
    }

    @Override
    public int getLayoutId() {
        // Layout used by the base activity to create the ActivityChallengeBinding.
        return R.layout.activity_challenge;
    }

}
