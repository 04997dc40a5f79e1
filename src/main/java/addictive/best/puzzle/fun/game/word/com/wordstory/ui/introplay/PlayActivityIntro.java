/*
 * Runs the introductory play screen of the word game. The view model builds the answer and
 * question rows, is given this activity as its navigator, and reports right answers, wrong answers
 * and hint success back through it. The activity answers with cell animations, confetti, a
 * slide-in message panel and a next button whose touch action is rewired at each tutorial step. A
 * right answer leads to the model's nextAnswer. A hint success leads through a second message, a
 * clue message, a revealed clue and finally a fade-out of the panel. Level and points are read
 * from the AppDataManager singleton, and the rewarded video ad, when one exists, follows the
 * activity's resume, pause and destroy.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityPlayIntroBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.introreward.RewardActivityIntro;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase.PurchaseDialog;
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hanks.htextview.base.AnimationListener;
import com.hanks.htextview.base.HTextView;

import java.util.Objects;
import java.util.Random;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import spencerstudios.com.bungeelib.Bungee;

public class PlayActivityIntro extends BaseActivity<ActivityPlayIntroBinding, PlayActivityModelIntro> implements PlayActivityNavigatorIntro,
        View.OnClickListener, View.OnTouchListener, RewardedVideoAdListener {

    /**
     * View model that every layout update is delegated to; it is assigned only in getViewModel,
     * and onCreate uses it after super.onCreate, so it must already be set by then.
     */
    private PlayActivityModelIntro playActivityModel;
    private LinearLayout layoutAnswer;
    private LinearLayout layoutQuestion;
    private GuideDialog mGuideDialog;
    private PurchaseDialog mPurchaseDialog;
    /**
     * Data binding assigned in onCreate; it gives access to viewCongrat, viewKonfetti,
     * viewMinusPoint and the isCongratulation flag used by the message panel.
     */
    ActivityPlayIntroBinding binding;
    /**
     * Title buttons stay null until initTitleView runs, which is why both title update methods
     * check them first.
     */
    private FontButtonView btnLevel;
    private FontButtonView btnPoint;


    /**
     * Set only by loadRewardedVideoAd, so each lifecycle method checks it for null before
     * forwarding to it.
     */
    private RewardedVideoAd rewardedVideoAd;
    @Override
    public int getBindingVariable() {
        return BR.viewModelPlay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_intro;
    }

    @Override
    protected void onResume() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        super.onResume();
        // Refreshing after super.onResume makes a returning screen show the level and points
        // currently stored, such as after an ad bonus.
        updateTitleView();
    }

    @Override
    protected void onPause() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the theme supplies no action bar, instead of failing later on
        // hide.
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding = getViewDataBinding();
        // The message panel starts hidden; the right-answer and hint flows set this flag to true
        // when they show it.
        binding.setIsCongratulation(false);
        // The navigator is set before initView so the model can call back while it builds the
        // rows.
        playActivityModel.setNavigator(this);
        initView();
    }

    /**
     * Builds the answer row, then the question row, then finds the title buttons and attaches
     * touch handling to the money and guide views.
     */
    private void initView() {
        initAnswerView();
        initQuestionView();
        initTitleView();
    }


    private void initTitleView() {
        btnLevel = findViewById(R.id.btn_level);
        btnPoint = findViewById(R.id.btn_point);
        findViewById(R.id.btn_add_money).setOnTouchListener(this);
        findViewById(R.id.view_guide).setOnTouchListener(this);

    }

    @Override
    public void updateTitleView() {
        if(btnLevel != null && btnPoint != null){
            btnLevel.setText("Day :   "+ AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(""+ AppDataManager.getInstance().getCurrentPoint());
        }
    }

    /**
     * Writes the stored level and points, then counts the point label up by increasePoint over
     * duration ms. The tick interval is (duration - 100) / increasePoint in integer math: 1000 ms
     * and 10 points give 90 ms ticks, and 1000 ms and 7 points give 128 ms.
     */
    @SuppressLint("SetTextI18n")
    public void updateTitleViewWithAnimation(int duration, int increasePoint) {
        if(btnLevel != null && btnPoint != null){
            btnLevel.setText("Day :   "+ AppDataManager.getInstance().getCurrentLevel());
            btnPoint.setText(""+ AppDataManager.getInstance().getCurrentPoint());
            long interval = (duration - 100)/increasePoint;
            new CountDownTimer(duration, interval) {
                // Start and end values are captured when the timer is created, so later changes to
                // the stored points do not alter this count.
                long point = AppDataManager.getInstance().getCurrentPoint();
                long lastPoint = point + increasePoint;
                @Override
                public void onTick(long millisUntilFinished) {
                    point++;
                    // Clamps at the target in case more ticks arrive than points to add; onFinish
                    // then writes the exact final value.
                    point = point > lastPoint ? lastPoint : point;
                    PlayActivityIntro.this.btnPoint.setText(""+point);
                }

                @Override
                public void onFinish() {
                    PlayActivityIntro.this.btnPoint.setText(""+lastPoint);

                }
            }.start();
        }
    }

    @Override
    public void addMinusHintViewAnimation() {
      addMinusPointAnimation();
    }

    @Override
    public PlayActivityModelIntro getViewModel() {
        // Creates a new model on each call and replaces the field, which every other method then
        // uses.
        playActivityModel = new PlayActivityModelIntro();
        return playActivityModel;
    }

    private void initAnswerView() {
        layoutAnswer = findViewById(R.id.layoutAnswer);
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
    public void disableQuestionView() {

    }

    @Override
    public void updateQuestionWrongView() {
        // Disables the question row, clears the answer row, then lets the model update its
        // wrong-answer state.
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
        playActivityModel.updateHintQuestionView();
    }


    /**
     * Puts the clue text on the mask button and slides it in from the left over 1000 ms; the view
     * must be a FontButtonView or the cast throws.
     */
    private void hideMaskView(View view, String text) {
        ((FontButtonView)view).setText(text);
        AnimationManager.getInstance().getSlideInLeftAnimation(view, AnimationManager.ANIMATION_TIME_1000).start();
    }

    @Override
    public void onRightAnswer() {
        // The counter reads the stored points here, before calculateRightAnswerBonusToDatabase
        // runs, so it counts up from the value held before that call.
        updateTitleViewWithAnimation(AnimationManager.ANIMATION_TIME_1000, AppDataManager.POINT_ADD_RIGHT_ANSWER);
        playActivityModel.calculateRightAnswerBonusToDatabase();
        addRightAnswerAnimation();
        updateQuestionRightView();
        addPostCommentViewAnimation();
        // The text view is removed from layout and the next button is shown, wired to advance to
        // the next answer.
        findViewById(R.id.view_text).setVisibility(View.GONE);
        onTouchNextButtonRightAnswer();
    }

    private void onTouchNextButtonRightAnswer(){
        findViewById(R.id.view_btn_next).setVisibility(View.VISIBLE);
        // Replaces any earlier listener on the next button. The action fires only after the
        // release animation ends, and a cancelled touch plays that animation alone.
        findViewById(R.id.view_btn_next).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A press shrinks the button to 90 %; release scales it from 110 % back to 100 %.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f);
                    if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                        animatorSet.start();
                        return true;
                    }
                    animatorSet.addListener(new AnimatorListenerAdapter(){

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            nextAnswerNow();
                        }
                    });
                    animatorSet.start();
                }
                // Returning true for every action keeps the gesture on this button so the later UP
                // or CANCEL arrives here.
                return true;
            }
        });
    }

    /**
     * Shows the panel with the first intro message and slides it up over 100 ms.
     */
    private void addPostCommentViewAnimation(){
        binding.setIsCongratulation(true);
        ((HTextView)binding.viewCongrat.findViewById(R.id.txt_post_comment)).animateText(getResources().getString(R.string.intro_done_first));
        AnimationManager.getInstance().getSlideInUpAnimation(binding.viewCongrat, AnimationManager.ANIMATION_TIME_100).start();
    }

    private void addRightAnswerAnimation() {
        setupCellAnswerAnimation();
        addAllConfettiAnimation();
    }

    /**
     * Each answer cell gets the right-answer background when it has an imv_bg child, and every
     * cell bounces from 100 % to 110 % over 500 ms.
     */
    private void setupCellAnswerAnimation() {
        int childCount = layoutAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewItem = layoutAnswer.getChildAt(i);
            View view = viewItem.findViewById(R.id.imv_bg);
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_answer_right);
            }
            AnimationManager.getInstance().getBounceInAnimationButton(viewItem, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.1f).start();
        }
    }

    private void addAllConfettiAnimation() {
        // Fires a confetti burst on each 600 ms tick across 3000 ms, giving about five bursts.
        new CountDownTimer(3000, 600){

            @Override
            public void onTick(long millisUntilFinished) {
                // The offset lies in -200..199 and is added to both x and y, so bursts scatter
                // along a diagonal through a point at the horizontal centre and one third of the
                // height. An offset of 50 puts the burst 50 px right of and 50 px below that
                // point.
                int random = new Random().nextInt(400);
                random = random - 200;
               float x = binding.viewKonfetti.getX() + binding.viewKonfetti.getWidth() / 2;
               float y = binding.viewKonfetti.getY() + binding.viewKonfetti.getHeight() / 3 + random;
               addConfettiAnimation(x+random, y);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Fires 200 circular particles in four colours, in every direction at speeds 2 to 8, each
     * fading out within 2000 ms.
     */
    private void addConfettiAnimation(float x, float y) {
        binding.viewKonfetti.build()
                .addColors(getResources().getColor(R.color.lt_purple), getResources().getColor(R.color.lt_pink), getResources().getColor(R.color.lt_orange), getResources().getColor(R.color.lt_yellow))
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
     * Posts the model's nextAnswer to a Handler on the current thread's looper, to run 3000 ms
     * later.
     */
    private void nextAnswer() {
        Handler handler = new Handler();
        handler.postDelayed(() -> playActivityModel.nextAnswer(), 3000);
    }
    private void nextAnswerNow() {
        playActivityModel.nextAnswer();
    }
    /**
     * Bounces the cells, shows the not-legal badge and clears the answer row at once; the badge
     * animation clears the row again when it ends.
     */
    @Override
    public void onWrongAnswer() {
        addWrongAnimation();
        addNotLegalAnimationAnswer();
        updateQuestionWrongView();
    }


    private void addWrongAnimation() {
        int childCount = layoutAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewItem = layoutAnswer.getChildAt(i);
            AnimationManager.getInstance().getBounceAnimation(viewItem, AnimationManager.ANIMATION_TIME_500).start();
        }
    }

    /**
     * Stores the hint bonus, starts the second message, brings the clue view in front of its
     * siblings and lets the model update its hint state.
     */
    @Override
    public void onHintSuccess() {
        playActivityModel.calculateHintBonusToDatabase();
        addLegalAnimationAnswer();
        findViewById(R.id.view_clue).bringToFront();
        updateQuestionHintView();
    }

    /**
     * Bounces the answer cells and reveals the mask at the position the model reports.
     */
    private void addHintAnimation() {
        addHintAnimationAnswer();
        addHintAnimationHideMaskAtPosition(playActivityModel.getPositionMaskHide());
    }


    private void addLegalAnimationAnswer() {
        addPostHintViewAnimation();
    }

    /**
     * Second wiring of the next button: release now plays the clue message instead of advancing.
     */
    private void onTouchNextButtonHint(){
        findViewById(R.id.view_btn_next).setVisibility(View.VISIBLE);
        findViewById(R.id.view_btn_next).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f);
                    if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                        animatorSet.start();
                        return true;
                    }
                    animatorSet.addListener(new AnimatorListenerAdapter(){

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            addIntroClueAnimationAnswer();
                        }
                    });
                    animatorSet.start();
                }
                return true;
            }
        });
    }

    /**
     * Shows the clue message and runs a 2000 ms timer whose ticks clear the answer row; when it
     * finishes, the next button is rewired to close the panel.
     */
    private void addIntroClueAnimationAnswer(){
        addPostClueViewAnimation();
        new CountDownTimer(2000, 1500){

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                playActivityModel.resetAnswerView(layoutAnswer);
            }

            @Override
            public void onFinish() {
                onTouchNextButtonHintHide();

            }
        }.start();
    }

    /**
     * Third wiring of the next button: release fades the message panel out.
     */
    private void onTouchNextButtonHintHide(){
        findViewById(R.id.view_btn_next).setVisibility(View.VISIBLE);
        findViewById(R.id.view_btn_next).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f);
                    if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                        animatorSet.start();
                        return true;
                    }
                    animatorSet.addListener(new AnimatorListenerAdapter(){

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            hidePostHintViewAnimation();
                        }
                    });
                    animatorSet.start();
                }
                return true;
            }
        });
    }
    /**
     * The next button is rewired only after the 1000 ms slide-in ends, so until then it keeps its
     * earlier listener.
     */
    private void addPostHintViewAnimation(){
        binding.setIsCongratulation(true);
        ((HTextView)binding.viewCongrat.findViewById(R.id.txt_post_comment)).animateText(getResources().getString(R.string.intro_done_second));
        AnimatorSet animatorSet = AnimationManager.getInstance().getSlideInUpAnimation(binding.viewCongrat, AnimationManager.ANIMATION_TIME_1000);
        animatorSet.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(Animator animation) {
                onTouchNextButtonHint();
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * When the clue text finishes animating, the clue is revealed and the listener is removed, so
     * later text animations on the same view do not reveal again.
     */
    private void addPostClueViewAnimation(){
        binding.setIsCongratulation(true);
        HTextView txtComment = binding.viewCongrat.findViewById(R.id.txt_post_comment);
        txtComment.animateText(getResources().getString(R.string.intro_clue));
        txtComment.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(HTextView textView) {
                addHintAnimation();
                txtComment.setAnimationListener(null);
            }
        });
    }

    /**
     * Fades the panel out over 300 ms and clears the congratulation flag right away, not when the
     * fade ends.
     */
    private void hidePostHintViewAnimation(){
        addFadeOutAnimation(binding.viewCongrat);
        binding.setIsCongratulation(false);
    }
    /**
     * Shows the not-legal badge, zooms it out over 1000 ms, then fades it and clears the answer
     * row.
     */
    private void addNotLegalAnimationAnswer(){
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
        int childCount = layoutAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewItem = layoutAnswer.getChildAt(i);
            AnimationManager.getInstance().getBounceInAnimationButton(viewItem, AnimationManager.ANIMATION_TIME_500, 1.0f, 1.1f).start();
        }
    }
    /**
     * Positions 1 to 4 map to the top-left, top-right, bottom-left and bottom-right masks and
     * their matching clues from the current post; any other value reveals nothing.
     */
    private void addHintAnimationHideMaskAtPosition(int position){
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
            default:
                break;
        }
    }

    /**
     * Reveals each position from the model's current mask position up to 4: position 3 reveals 3
     * and 4, while a position of 1 or lower reveals all four.
     */
    private void addHintAnimationHideAllMask(){
        int position = playActivityModel.getPositionMaskHide();
        for(int i = 1; i < 5; i++){
            if(i >= position){
                addHintAnimationHideMaskAtPosition(i);
            }
        }
    }
    /**
     * After a 300 ms fade the view is set INVISIBLE, so it keeps its place in the layout.
     */
    private void addFadeOutAnimation(View view) {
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
     * Inflates a minus-point item into viewMinusPoint and floats the container up while fading
     * over 1000 ms; at the end all children are removed and the container is hidden, so repeated
     * calls do not pile up views.
     */
    private void addMinusPointAnimation() {
        binding.viewMinusPoint.setVisibility(View.VISIBLE);
        View minusPointView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_minus_point, null);
        binding.viewMinusPoint.addView(minusPointView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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

    /**
     * Back closes an open guide dialog first, then an open purchase dialog, and only when neither
     * is showing leaves with the shrink transition.
     */
    @Override
    public void onBackPressed() {
        if(mGuideDialog != null && mGuideDialog.isAdded() && mGuideDialog.isShowing()){
            mGuideDialog.dismiss();
        }else if(mPurchaseDialog != null && mPurchaseDialog.isAdded() && mPurchaseDialog.isShowing()){
            mPurchaseDialog.dismiss();
        }else{
            Bungee.shrink(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add-money view is handled here; clicks on other views do nothing.
        if(view.getId() == R.id.btn_add_money){
            Toast.makeText(this, "Add more money", Toast.LENGTH_SHORT).show();
        }
    }

    private void showGuideDialog(){
        mGuideDialog = new GuideDialog(getSupportFragmentManager());
        mGuideDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    private void showPurchasedDialog() {
        mPurchaseDialog = new PurchaseDialog();
        mPurchaseDialog.show(getSupportFragmentManager(), GuideDialog.CLASS_NAME);
    }

    /**
     * Opens the reward screen with a slide-down transition and finishes this one, so back does not
     * return here.
     */
    @Override
    public void gotoRewardActivity() {
        startActivity(new Intent(this, RewardActivityIntro.class));
        Bungee.slideDown(this);
        finish();
    }

    @Override
    public void showPurchaseDialog() {
        showPurchasedDialog();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shrinks the view on press and restores it on release or cancel. The dialog opens on
        // release only.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.1f, 1.0f).start();
            if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                return true;
            }
            // The dialog is chosen by view id; views other than these two only get the press
            // animation.
            switch (view.getId()){
                case R.id.btn_add_money:
                    showPurchasedDialog();
                    break;
                case R.id.view_guide:
                    showGuideDialog();
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    private void onClickShowVideo(){
        // The ad is shown only once it has finished loading; otherwise the call does nothing.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }
    /**
     * Initializes the ads SDK with the app id, gets the rewarded video instance for this activity,
     * registers this activity for its callbacks and requests an ad only when none is already
     * loaded.
     */
    private void loadRewardedVideoAd() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Use an activity context to get the rewarded video instance.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        if(!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only reports the reward; the bonus itself is stored in onRewardedVideoCompleted.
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
        // Closing the ad plays the minus-point animation.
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
        // The bonus is stored before the title refresh so the new points appear at once.
        playActivityModel.calculateAdsWatchBonusToDatabase();
        updateTitleView();
    }
}
