/*
 * Runs one round of the word puzzle: the player taps letter tiles to fill answer slots in order,
 * taps a filled slot to clear it and every later one, and spends points on revealed letters or on
 * removing decoy tiles. mapAnswer holds the typed letters with EMPTY_CHAR for a gap, each tile's
 * TagQuestion tag holds its letter and a visible flag, and listCurrentQuestionSelected records
 * which tile filled which slot. Touch handlers change this state and then call the navigator's
 * updateAnswerView. updateAnswerView rebuilds every answer cell and judges the word once no slot
 * is empty. initQuestionView and initAnswerView must run before any touch or refresh, since both
 * read these maps and cast the navigator to an Activity; points, level, rank, the current post and
 * a bounce-once flag live in the AppDataManager singleton.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.play;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.TagQuestion;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;
import addictive.best.puzzle.fun.game.word.com.wordstory.utils.AppUtils;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PlayActivityModel extends BaseViewModel<PlayActivityNavigator> {

    /**
     * Marks an unfilled slot in mapAnswer; checkAnswerResult counts a slot as filled only when it
     * differs from this.
     */
    private static final char EMPTY_CHAR = '*';
    /**
     * Milliseconds before tiles reappear after a wrong or hint result and before the answer row
     * resets; halved to 500 ms for the tile break animation.
     */
    private static final int ANIMATION_TIME = 1000;


    /**
     * True while the disable timers run; onTouchQuestionListener ignores every touch meanwhile.
     */
    private boolean isQuestionDisable;
    /**
     * Index of the slot last filled; answer cells past it ignore touches. Starts at 0 and is -1
     * after a full reset.
     */
    private int currentPosition;

    /**
     * Keys 0 to answer length minus one, one per answer letter.
     */
    private SparseArray<Character> mapAnswer = new SparseArray<>();
    /**
     * Tile index to cell view; the view's TagQuestion tag is the record of visibility, and
     * updateQuestionView copies it onto the view.
     */
    private SparseArray<View> mapQuestionView = new SparseArray<>();
    /**
     * Tile indices in pick order, so entry i is the tile that filled slot i.
     */
    private ArrayList<Integer> listCurrentQuestionSelected = new ArrayList<>();
    /**
     * Counts accepted words that are not the answer, capped at 5.
     */
    private int positionMaskHide = 0;

    /**
     * Highest slot index revealed by hints.
     */
    private int mHintCount;

    /**
     * Starts with no hint revealed, so setCellBackgroundAnswer styles every slot as a normal one.
     */
    public PlayActivityModel() {
        mHintCount = -1;
    }

    /**
     * Slots must be marked empty before the cells are built, because each cell reads its letter
     * from mapAnswer.
     */
    void initAnswerView(LinearLayout linearLayout) {
        initHashMapAnswer();
        initHashMapQuestionView();
        updateAnswerView(linearLayout);
    }

    /**
     * Rebuilds the whole row on each refresh instead of updating cells, then judges the word; used
     * at setup and after every pick or clear.
     */
    void updateAnswerView(LinearLayout linearLayout) {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int answerLength = answer.length();

        if (linearLayout == null) return;
        linearLayout.removeAllViews();

        for (int position = 0; position < answerLength; position++) {
            addCellAnswer(linearLayout, position, answer);
            // The bounce-once flag is cleared only after the last cell is built, so a bounce
            // suppressed by an answer touch stays off for that whole rebuild and the next rebuild
            // may bounce again.
            if (position == answerLength - 1) {
                AppDataManager.getInstance().setAnswerAnimationOnce(false);
            }
        }

        // Runs on every rebuild but acts only when no slot holds EMPTY_CHAR.
        checkAnswerResult();
    }

    private void initHashMapAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        // A null or empty answer adds no entries and leaves mapAnswer as it was.
        if (answer == null || answer.length() == 0) return;

        for (int i = 0; i < answer.length(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
    }

    private void initHashMapQuestionView() {

    }

    /**
     * Clears the given slot and every later one: slots C,A,T with position 1 become C,*,*, and
     * currentPosition becomes 1, so slot 1 still accepts a touch.
     */
    private void resetHashMapAnswerAtPosition(int position) {
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (i >= position) {
                mapAnswer.put(i, EMPTY_CHAR);
            }
        }
        currentPosition = position;
    }

    /**
     * With currentPosition -1, onTouchAnswerListener ignores every answer cell until a tile is
     * picked.
     */
    private void resetHashMapAnswer() {
        for (int i = 0; i < mapAnswer.size(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
        currentPosition = -1;
    }

    /**
     * Fills the lowest empty slot and makes it current; with every slot filled nothing changes.
     */
    private void updateHashMapAnswer(char character) {
        for (int position = 0; position < mapAnswer.size(); position++) {
            if (mapAnswer.get(position) == EMPTY_CHAR) {
                mapAnswer.put(position, character);
                currentPosition = position;
                break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchAnswerListener = (view, event) -> {
        int position = (int) view.getTag();
        if (position > currentPosition) return true;
        Log.d("", "onTouchPlayMainListener " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1, 0.9f);
            animatorSet.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
            // After 100 ms the slots are cleared before the navigator rebuilds the row, so the
            // rebuild shows them empty; then picks from this slot on are popped and their tiles
            // shown again.
            new Handler().postDelayed(() -> {
                resetHashMapAnswerAtPosition(position);
                getNavigator().updateAnswerView();
                updateReselectQuestionHashMap(position);
                updateQuestionView();
            }, 100);
            Log.d("", "onTouchPlayMainListener resetHashMapAnswerAtPosition " + position);
        }

        return true;
    };

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchQuestionListener = (view, event) -> {
        // Locked during the 1 s disable timer, for tiles already used or hidden, and while every
        // slot is filled, so a judged word is not judged again.
        if (isQuestionDisable || isInvisibleViewClick(view)
                || getCurrentMapAnswerString().indexOf(EMPTY_CHAR) < 0) return true;

        Log.d("", "onTouchPlayMainListener " + event.getAction());
        // Press grows the tile to 1.2x and release shrinks it back; only a release fills a slot.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getZoomOutAnimation(view, AnimationManager.ANIMATION_TIME_100, 1, 1.2f);
            animatorSet.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.2f, 1);
            animatorSet.start();
            TagQuestion tagQuestion = (TagQuestion) view.getTag();
            // A cancelled touch only undoes the press.
            if (tagQuestion == null || event.getAction() == MotionEvent.ACTION_CANCEL) return true;
            // The letter goes into the first empty slot, the tile is hidden and appended to the
            // pick list so its list index matches that slot, and then the row is rebuilt and
            // judged.
            updateHashMapAnswer(tagQuestion.getCharacter());
            updateQuestionViewAtPosition(tagQuestion.getPosition(), false);
            getNavigator().updateAnswerView();
        }

        return true;
    };

    /**
     * Adds one answer cell to the given row.
     */
    private void addCellAnswer(LinearLayout linearLayout, int position, String answer) {
        // The navigator must be an Activity, for its layout inflater.
        Activity activity = (Activity) getNavigator();
        // Leaves two cells' width as margin: for a 4-letter answer and scrWidth 1080, cellWidth is
        // 1080/6 = 180, each cell is (int)(1.1*180) = 198 square and padding is (int)(180*0.07) =
        // 12.
        int numberAnswerInRow = answer.length() + 2;
        double cellWidth = AppUtils.scrWidth / numberAnswerInRow;
        int cellAnswerWidth = (int) (1.1 * cellWidth);
        int answerPadding = (int) (cellWidth * 0.07);

        RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_answer, null);
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(cellAnswerWidth, cellAnswerWidth);
        rl.setLayoutParams(mainLayoutParams);
        rl.setPadding(answerPadding, answerPadding, answerPadding, answerPadding);
        // The tag is the slot index that onTouchAnswerListener reads.
        rl.setTag(position);

        setCellBackgroundAnswer(rl, position);
        setDataAnswer(rl, onTouchAnswerListener);
        linearLayout.addView(rl);
    }

    private void setCellBackgroundAnswer(View rl, int position) {
        // Slots up to mHintCount get hint styling; with mHintCount -1 none do, and with 1 slots 0
        // and 1 do.
        if (position > mHintCount) {
            setBackgroundAnswerNoHint(rl, position);
        } else {
            setBackgroundAnswerWithHint(rl, position);
        }
    }

    private void setBackgroundAnswerNoHint(View rl, int position) {
        char character = mapAnswer.get(position);
        if (character == EMPTY_CHAR) {
            selectBackgroundAnswerEmpty(rl);
        } else {
            selectBackgroundAnswerFilled(rl, character);
            // A filled current slot bounces on every rebuild, unlike the hint bounce, which the
            // once flag limits.
            if (position == currentPosition) {
                AnimatorSet animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(rl, AnimationManager.ANIMATION_TIME_300, 1, 1.2f);
                animatorSet.start();
            }
        }
    }

    private void selectBackgroundAnswerEmpty(View rl) {
        FontTextViewOutLine textView = rl.findViewById(R.id.txt_character);
        ImageView imageView = rl.findViewById(R.id.imv_bg);
        View view = rl.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_empty);
        view.setVisibility(View.VISIBLE);
        textView.setText("");
    }

    /**
     * Shows the answer's letter on an empty-style cell, so a revealed slot still reads as
     * unfilled.
     */
    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintNoFilled(View rl, char character) {
        FontTextViewOutLine textView = rl.findViewById(R.id.txt_character);
        ImageView imageView = rl.findViewById(R.id.imv_bg);
        View view = rl.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_empty);
        view.setVisibility(View.VISIBLE);
        textView.setText(character + "");
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerFilled(View rl, char character) {
        FontTextViewOutLine textView = rl.findViewById(R.id.txt_character);
        ImageView imageView = rl.findViewById(R.id.imv_bg);
        View view = rl.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_filled);
        view.setVisibility(View.INVISIBLE);
        textView.setText(character + "");
    }

    /**
     * Marks a hinted slot whose typed letter matches the answer.
     */
    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintFilledRight(View rl, char character) {
        FontTextViewOutLine textView = rl.findViewById(R.id.txt_character);
        ImageView imageView = rl.findViewById(R.id.imv_bg);
        View view = rl.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_right);
        view.setVisibility(View.INVISIBLE);
        textView.setText(character + "");
    }

    /**
     * Compares the typed letter with the answer letter case-sensitively: a match gets
     * bg_answer_right and a mismatch the normal filled look. An empty hinted slot shows the answer
     * letter, and the slot at mHintCount bounces if the once flag allows.
     */
    private void setBackgroundAnswerWithHint(View rl, int position) {
        char characterAnswer = AppDataManager.getInstance().getCurrentPost().getAnswer().charAt(position);
        char characterInput = mapAnswer.get(position);
        if (characterInput == EMPTY_CHAR) {
            selectBackgroundAnswerHintNoFilled(rl, characterAnswer);
            if (position == mHintCount) {
                addSelectedActionAnimation(rl, position);
            }
        } else {
            if (characterAnswer == characterInput) {
                selectBackgroundAnswerHintFilledRight(rl, characterAnswer);
            } else {
                selectBackgroundAnswerFilled(rl, characterInput);
            }
            if (position == currentPosition) {
                addSelectedActionAnimation(rl, position);
            }
        }
    }

    /**
     * Bounces at most once per rebuild: the first call sets the shared flag, and updateAnswerView
     * clears it after the last cell.
     */
    private void addSelectedActionAnimation(View rl, int position) {
        if (!AppDataManager.getInstance().isAnswerAnimationOnce()) {
            AnimatorSet animatorSet = AnimationManager.getInstance().getBounceInAnimationButton(rl, AnimationManager.ANIMATION_TIME_300, 1, 1.2f);
            animatorSet.start();
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
        }
    }

    /**
     * Builds one cell per question letter into up to three centered rows and registers each in
     * mapQuestionView; each tile starts visible and enabled.
     */
    @SuppressLint("SetTextI18n")
    void initQuestionView(LinearLayout linearLayout) {
        String question = AppDataManager.getInstance().getCurrentPost().getQuestion();
        Activity activity = (Activity) getNavigator();

        if (linearLayout == null) return;

        linearLayout.removeAllViews();

        int length = question.length();
        // getPosition()[length] must exist for every question length: [0] is the first row's tile
        // count, [1] the second's. With 5 and 4 for 12 letters, the rows are 0-4, 5-8 and 9-11.
        int numberOfCellRow1 = AppDataManager.getInstance().getPosition()[length][0];
        int numberOfCellRow2 = AppDataManager.getInstance().getPosition()[length][1];

        // Every row uses the first row's cell size: with 4 tiles in row one and scrWidth 1080,
        // cellWidth is 180, cells are 198 square and padding is (int)(198*0.07) = 13, taken from
        // the cell size rather than cellWidth as in the answer row.
        double cellWidth = AppUtils.scrWidth / (numberOfCellRow1 + 2);
        int cellViewWidth = (int) (cellWidth * 1.1);
        int questionPadding = (int) (cellViewWidth * 0.07);
        LinearLayout row = null;
        for (int position = 0; position < length; position++) {
            // Tiles after row one plus row two all go into the third row, however many there are.
            if (position == 0 || position == numberOfCellRow1 || position == (numberOfCellRow1 + numberOfCellRow2)) {
                row = new LinearLayout(activity);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        cellViewWidth));
                row.setGravity(Gravity.CENTER);
                linearLayout.addView(row);
            }

            RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_question, null);
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(cellViewWidth, cellViewWidth);

            rl.setPadding(questionPadding, questionPadding, questionPadding, questionPadding);
            rl.setLayoutParams(mainLayoutParams);
            FontTextViewOutLine textView = rl.findViewById(R.id.txt_character);
            textView.setText(question.charAt(position) + "");
            rl.setTag(new TagQuestion(position, question.charAt(position), true));

            mapQuestionView.put(position, rl);

            setCellBackgroundQuestion(rl, true);
            setDataQuestion(rl, onTouchQuestionListener);
            row.addView(rl);
        }
    }


    /**
     * The tile's tag is always set hidden; visible only sets the view's visibility. The index is
     * appended to the pick list either way.
     */
    private void updateQuestionViewAtPosition(int position, boolean visible) {
        View view = mapQuestionView.get(position);
        reInitTagQuestionForView(position);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        updateCurrentQuestionSelected(position);
    }

    /**
     * Used for decoy removal: the tag is hidden at once and the view after the break animation.
     * The tile is not added to the pick list, so clearing slots never brings it back.
     */
    private void updateQuestionViewAtPositionWithAnimation(int position) {
        View view = mapQuestionView.get(position);
        reInitTagQuestionForView(position);
        addBreakAnimation(view);
    }

    private void reInitTagQuestionForView(int position) {
        View view = mapQuestionView.get(position);
        TagQuestion tagQuestion = (TagQuestion) view.getTag();
        view.setTag(new TagQuestion(position, tagQuestion.getCharacter(), false));
        mapQuestionView.put(position, view);
    }

    /**
     * Marks every picked tile visible again in its tag; the views change only when
     * updateQuestionView runs.
     */
    private void updateWrongQuestionHashMap() {
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            changeTagQuestionAtPosition(listCurrentQuestionSelected.get(i), true);
        }
    }

    /**
     * Only picked tiles whose letter occurs anywhere in the answer return; with answer CAT and
     * picks C, A, X, the C and A tiles come back and X stays hidden.
     */
    private void updateHintQuestionHashMap() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            int position = listCurrentQuestionSelected.get(i);
            View view = mapQuestionView.get(position);
            TagQuestion tagQuestion = (TagQuestion) view.getTag();
            if (answer.contains(tagQuestion.getCharacter() + "")) {
                view.setTag(new TagQuestion(position, tagQuestion.getCharacter(), true));
            }
        }
    }

    /**
     * Removing from the end down to position keeps earlier indices valid: picks [4,0,7] with
     * position 1 return tile 7, then tile 0, leaving [4].
     */
    private void updateReselectQuestionHashMap(int position) {
        if (listCurrentQuestionSelected == null) return;
        // The i-th picked tile fills slot i: the tiles of the cleared slots return to the board.
        for (int i = listCurrentQuestionSelected.size() - 1; i >= position; i--) {
            changeTagQuestionAtPosition(listCurrentQuestionSelected.remove(i), true);
        }
    }

    private void changeTagQuestionAtPosition(int position, boolean visible) {
        View view = mapQuestionView.get(position);
        TagQuestion tagQuestion = (TagQuestion) view.getTag();
        view.setTag(new TagQuestion(position, tagQuestion.getCharacter(), visible));
    }

    /**
     * Copies each tag's visible flag onto its view.
     */
    private void updateQuestionView() {
        for (int i = 0; i < mapQuestionView.size(); i++) {
            View view = mapQuestionView.get(i);
            TagQuestion tagQuestion = (TagQuestion) view.getTag();

            if (tagQuestion.isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tags and the pick list change at once, but the tiles reappear only ANIMATION_TIME (1000 ms)
     * later.
     */
    void updateWrongQuestionView() {
        updateWrongQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> {
            updateQuestionView();
        }, ANIMATION_TIME);
    }

    /**
     * Same delayed reappearance as updateWrongQuestionView, but picked decoys stay hidden.
     */
    void updateHintQuestionView() {
        updateHintQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> {
            updateQuestionView();
        }, ANIMATION_TIME);
    }

    /**
     * Every child must be a row LinearLayout of question cells, as initQuestionView builds them;
     * each cell gets its own timer.
     */
    void disableQuestionView(LinearLayout linearLayout) {
        int numberChild = linearLayout.getChildCount();
        Log.i("", "disableQuestionView count " + numberChild);
        for (int i = 0; i < numberChild; i++) {
            LinearLayout row = (LinearLayout) linearLayout.getChildAt(i);
            int cellCount = row.getChildCount();
            for (int j = 0; j < cellCount; j++) {
                View view = row.getChildAt(j).findViewById(R.id.imv_bg);
                if (view != null) {
                    setQuestionDisableBackground(view);
                }
            }
        }
    }

    /**
     * Greys the cell and blocks question touches. After 1000 ms (onTick does nothing) the enabled
     * background returns and touches are allowed again; the flag is shared, so the first timer to
     * finish re-enables all tiles.
     */
    private void setQuestionDisableBackground(View view) {
        setCellBackgroundQuestion(view, false);
        isQuestionDisable = true;
        CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setCellBackgroundQuestion(view, true);
                isQuestionDisable = false;
            }
        };
        countDownTimer.start();
    }


    /**
     * Does nothing when the view has no imv_bg; View.findViewById also matches the view itself, so
     * the ImageView passed by setQuestionDisableBackground is found.
     */
    private void setCellBackgroundQuestion(View rl, boolean isEnable) {
        ImageView imageView = rl.findViewById(R.id.imv_bg);
        if (imageView == null) return;
        if (isEnable) {
            imageView.setBackgroundResource(R.drawable.bg_question_enable);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_question_disable);
        }
    }

    private void setDataAnswer(View rl, View.OnTouchListener listener) {
        rl.setOnTouchListener(listener);
    }


    private void setDataQuestion(View rl, View.OnTouchListener listener) {
        rl.setOnTouchListener(listener);
    }

    /**
     * Appends in pick order; the list index is the slot that tile filled.
     */
    private void updateCurrentQuestionSelected(int position) {
        if (listCurrentQuestionSelected == null) {
            listCurrentQuestionSelected = new ArrayList<>();
        }
        listCurrentQuestionSelected.add(position);
    }

    private void resetCurrentQuestionSelected() {
        listCurrentQuestionSelected.clear();
    }

    /**
     * Reads the tag rather than the view's visibility, so a tile still in its break animation is
     * already blocked.
     */
    private boolean isInvisibleViewClick(View view) {
        TagQuestion tagQuestion = (TagQuestion) view.getTag();
        return !tagQuestion.isVisible();
    }

    /**
     * Judges only a full answer. A word that check_for_word rejects is wrong; an accepted word
     * other than the answer raises positionMaskHide and counts as a hint success; a match is
     * right.
     */
    private void checkAnswerResult() {
        int count = 0;
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (mapAnswer.get(i) != EMPTY_CHAR) {
                count++;
            }
        }

        if (count == mapAnswer.size()) {
            String userAnswer = getCurrentMapAnswerString();
            if (isEnglishWord((Activity) getNavigator(), userAnswer)) {
                if (isRightAnswer()) {
                    getNavigator().onRightAnswer();
                } else {
                    // Increments, then caps: 0 becomes 1, and 5 becomes 6 and is clamped back to
                    // 5.
                    positionMaskHide = ++positionMaskHide > 5 ? 5 : positionMaskHide;
                    getNavigator().onHintSuccess();
                }
            } else {
                getNavigator().onWrongAnswer();
            }
        }
    }

    /**
     * Opens the reward screen 500 ms later.
     */
    void nextAnswer() {
        new Handler().postDelayed(() -> {
            getNavigator().gotoRewardActivity();
        }, 500);
    }

    /**
     * Adds one level, POINT_ADD_RIGHT_ANSWER points and RANK_USER rank through AppDataManager.
     */
    void calculateRightAnswerBonusToDatabase() {
        increaseUserLevel();
        addPointForRightAnswer();
        addUserRank();
    }

    public void calculateAdsWatchBonusToDatabase() {
        addPointForAdsWatch();
    }

    void calculateHintBonusToDatabase() {
        addPointForHintRight();
    }

    /**
     * After ANIMATION_TIME, empties every slot and rebuilds, so the rebuild's check finds no full
     * answer.
     */
    void resetAnswerView(LinearLayout answerView) {
        new Handler().postDelayed(() -> {
            resetHashMapAnswer();
            updateAnswerView(answerView);
        }, ANIMATION_TIME);
    }

    void onClickShowVideo() {
    }

    /**
     * mHintCount can reach answerLength-1, revealing every slot. Costs 60 points and needs
     * strictly more than 60, so exactly 60 opens the purchase dialog. The player's entries are
     * cleared and their tiles return to the board.
     */
    void onClickHintView() {
        if (mHintCount < AppDataManager.getInstance().getCurrentAnswerLength() - 1) {
            if (AppDataManager.getInstance().getCurrentPoint() > AppDataManager.POINT_HINT_CLICK_DECREASE) {
                mHintCount++;
                decreaseClickHintPoint();
                // Entries are cleared before tiles are restored from the pick list, which is then
                // emptied; tiles show at once rather than after a delay.
                resetHashMapAnswer();
                updateWrongQuestionHashMap();
                resetCurrentQuestionSelected();
                updateQuestionView();
                getNavigator().updateAnswerView();
                getNavigator().updateTitleView();
                getNavigator().addMinusHintViewAnimation();
            } else {
                getNavigator().showPurchaseDialog();
            }
        }
    }

    /**
     * Both callers first require a balance above the cost, so the result stays positive.
     */
    private void decreaseClickHintPoint() {
        long point = AppDataManager.getInstance().getCurrentPoint() - AppDataManager.POINT_HINT_CLICK_DECREASE;
        AppDataManager.getInstance().setCurrentPoint(point);
    }

    private void decreaseClickFreePoint() {
        long point = AppDataManager.getInstance().getCurrentPoint() - AppDataManager.POINT_FREE_CLICK_DECREASE;
        AppDataManager.getInstance().setCurrentPoint(point);
    }

    /**
     * With no decoy tiles left, the request falls through to a hint purchase, and picked answer
     * letters are restored when that hint goes through.
     */
    void onClickFreeView() {
        int number = getNumberOfVisibleCharacterNotIncludeAnswer();
        if (number <= 0) {
            if (mHintCount < AppDataManager.getInstance().getCurrentAnswerLength() - 1
                    && AppDataManager.getInstance().getCurrentPoint() > AppDataManager.POINT_HINT_CLICK_DECREASE) {
                // This restores picked answer letters and empties the pick list, so the hint's own
                // restore step finds nothing left to return.
                updateHintQuestionView();
            }
            onClickHintView();
        } else {
            if (AppDataManager.getInstance().getCurrentPoint() > AppDataManager.POINT_FREE_CLICK_DECREASE) {
                decreaseClickFreePoint();
                // Removes two fewer decoys than remain, but at least one: 5 decoys remove 3, and 3
                // or fewer remove 1.
                int numberMinus = number - 2;
                numberMinus = numberMinus <= 0 ? 1 : numberMinus;
                hideCharacterWhenClickFree(numberMinus);
                getNavigator().updateTitleView();
                getNavigator().addMinusFreeViewAnimation();
            } else {
                getNavigator().showPurchaseDialog();
            }
        }
    }

    /**
     * Scans tiles from index 0 and stops once number decoys are broken; a decoy is a visible tile
     * whose letter appears nowhere in the answer.
     */
    private void hideCharacterWhenClickFree(int number) {
        int count = 0;
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tagQuestion = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = tagQuestion.getCharacter() + "";
            if (tagQuestion.isVisible()) {
                if (!answer.contains(character)) {
                    updateQuestionViewAtPositionWithAnimation(i);
                    count++;
                }
            }
            if (count == number) break;
        }
    }

    private void calculateUserResult() {
        int level = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(level + 1);

        long point = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(point + AppDataManager.POINT_ADD_RIGHT_ANSWER);
    }

    private void increaseUserLevel() {
        int level = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(level + 1);
    }

    private void addPointForRightAnswer() {
        long point = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(point + AppDataManager.POINT_ADD_RIGHT_ANSWER);
    }

    private void addPointForAdsWatch() {
        long point = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(point + AppDataManager.POINT_ADD_ADS_BONUS);
    }

    private void addPointForHintRight() {
        long point = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(point + AppDataManager.POINT_ADD_HINT_BONUS);
    }

    private void addUserRank() {
        long rank = AppDataManager.getInstance().getCurrentRank();
        AppDataManager.getInstance().setCurrentRank(rank + AppDataManager.RANK_USER);
    }

    /**
     * Dictionary lookup goes to AppDataManager.check_for_word with the navigator as Activity.
     */
    private boolean isEnglishWord(Activity activity, String word) {
        return AppDataManager.getInstance().check_for_word(activity, word);
    }

    /**
     * Builds the same string as getCurrentMapAnswerString but compares it ignoring case, whereas
     * slot coloring compares case-sensitively.
     */
    private boolean isRightAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mapAnswer.size(); i++) {
            stringBuilder.append(mapAnswer.get(i));
        }

        return stringBuilder.toString().equalsIgnoreCase(answer);
    }

    private String getCurrentMapAnswerString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mapAnswer.size(); i++) {
            stringBuilder.append(mapAnswer.get(i));
        }

        return stringBuilder.toString();
    }


    /**
     * Counts by letter, not occurrence: with answer CAT, a second visible A tile counts as an
     * answer letter, so free removal never hides it.
     */
    private int getNumberOfVisibleCharacterNotIncludeAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int count = 0;
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tagQuestion = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = tagQuestion.getCharacter() + "";
            if (tagQuestion.isVisible()) {
                if (!answer.contains(character)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Runs a bounce-exit for half of ANIMATION_TIME (500 ms), and the view goes INVISIBLE when the
     * animation ends.
     */
    private void addBreakAnimation(View view) {
        AnimatorSet animatorSet = AnimationManager.getInstance().getBounceExitAnimationButton(view, ANIMATION_TIME / 2, 1, 1.1f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Ranges from 0 to 5 and rises with each accepted word that is not the answer.
     */
    int getPositionMaskHide() {
        return positionMaskHide;
    }
}
