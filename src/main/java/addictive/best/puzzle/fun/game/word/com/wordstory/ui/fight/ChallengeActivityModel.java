/*
 * Runs one word-building round. The player taps letter tiles in a question grid to fill answer
 * slots from left to right. Once every slot holds a letter, the word is checked against a
 * dictionary and then against the stored answer. mapAnswer holds the slot letters and
 * listCurrentQuestionSelected holds the tiles picked, in order. Each tile's TagQuestion carries
 * its letter and visibility, and updateQuestionView copies that onto the screen. Hints reveal
 * answer letters slot by slot for points, the free action removes letters that are not in the
 * answer, and points, level and rank are read and written through AppDataManager.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight;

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

public class ChallengeActivityModel extends BaseViewModel<ChallengeActivityNavigator> {

    /**
     * Marks an unfilled slot. getCurrentMapAnswerString keeps it, so a half-filled answer reads
     * like "ca**", and the tile listener uses its presence to decide whether another letter still
     * fits.
     */
    private static final char EMPTY_CHAR = '*';
    /**
     * Delay before a full slot reset or a tile restore reaches the screen, and also the length of
     * the disabled-tile window.
     */
    private static final int ANIMATION_TIME = 1000; // Milisecond
    private static final int NONE_HINT_COUNT = -1;
    private static final int NONE_POSITION = -1;
    /**
     * Upper bound for positionMaskHide.
     */
    private static final int MAX_HINT_COUNT = 5;
    private static final int NUMBER_OF_CELL_EMPTY = 2;
    /**
     * Number of wrong letters the free action tries to leave visible; see the worked example in
     * onClickFreeView.
     */
    private static final int NUMBER_DECREASE_ONCE = 2;
    private static final long POINT_PER_HINT_CLICK = 60;
    private static final long POINT_PER_FREE_CLICK = 10;
    private static final long POINT_PER_RIGHT_ANSWER = 60;
    private static final long POINT_PER_ADS_WATCH = 60;
    private static final long POINT_PER_HINT_RIGHT = 10;
    private static final long RANK_PER_CORRECT = 50;

    /**
     * Slot index to letter, with keys 0 to answer length minus 1. Every loop reads it with get(i)
     * for i below size(), which works only because the keys run contiguously from 0.
     */
    private SparseArray<Character> mapAnswer = new SparseArray<>();
    /**
     * Tile index to its inflated cell. The cell's TagQuestion visible flag holds the tile state;
     * views follow it only when updateQuestionView runs or a hide is applied directly.
     */
    private SparseArray<View> mapQuestionView = new SparseArray<>();
    /**
     * Entry k is the tile that went into the k-th filled slot, because letters always land in the
     * first empty slot; updateReselectQuestionHashMap relies on this pairing.
     */
    private ArrayList<Integer> listCurrentQuestionSelected = new ArrayList<>();

    /**
     * Count of dictionary words entered that were not the answer, kept between 0 and
     * MAX_HINT_COUNT.
     */
    private int positionMaskHide = 0;
    /**
     * True while the disable timers run; tile taps are ignored meanwhile.
     */
    private boolean isQuestionDisable;
    /**
     * Index of the most recently filled slot; slots after it ignore taps. It is NONE_POSITION
     * after a full reset and the cleared index after a partial one.
     */
    private int currentPosition;
    /**
     * Highest slot index that shows its answer letter as a hint. With NONE_HINT_COUNT every index
     * exceeds it, so no slot is hinted.
     */
    private int mHintCount = NONE_HINT_COUNT;

    public ChallengeActivityModel() {
    }

    /**
     * mapAnswer must be filled first, because updateAnswerView unboxes mapAnswer.get(i) for every
     * slot and a missing key would throw.
     */
    void initAnswerView(LinearLayout linearLayout) {
        initHashMapAnswer();
        initHashMapQuestionView();
        updateAnswerView(linearLayout);
    }

    /**
     * Rebuilds every slot cell from mapAnswer and mHintCount, then judges the answer. Each rebuild
     * after a letter change is therefore also the point where a completed word gets checked.
     */
    void updateAnswerView(LinearLayout linearLayout) {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();

        int numberOfCell = answer.length();

        if (linearLayout == null) {
            return;
        }

        linearLayout.removeAllViews();

        for (int i = 0; i < numberOfCell; i++) {
            addCellAnswer(linearLayout, i, answer);
            // The flag is cleared only after the last cell is built. This lets at most one
            // hint-slot bounce play in this rebuild and allows one again on the next rebuild.
            if (i == numberOfCell - 1){
                // Hasn't animation
                AppDataManager.getInstance().setAnswerAnimationOnce(false);
            }
        }

        checkAnswerResult();

    }

    /**
     * With a null or empty answer nothing is added and mapAnswer keeps its previous contents.
     */
    private void initHashMapAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        if (answer == null || answer.length() == 0) {
            return;
        }

        for (int i = 0; i < answer.length(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
    }

    /**
     * Clears the given slot and every later one, and points currentPosition at the first cleared
     * slot; for example "cat*" reset at 1 becomes "c***" with currentPosition 1.
     */
    private void resetHashMapAnswerAtPosition(int position) {
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (i >= position) {
                mapAnswer.put(i, EMPTY_CHAR);
            }
        }
        currentPosition = position;
    }

    private void resetHashMapAnswer() {
        for (int i = 0; i < mapAnswer.size(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
        currentPosition = NONE_POSITION;
    }

    /**
     * Scans from slot 0 and fills the first empty slot, so letters always go left to right; when
     * every slot is full nothing changes.
     */
    private void updateHashMapAnswer(char character) {
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (mapAnswer.get(i) == EMPTY_CHAR) {
                mapAnswer.put(i, character);
                currentPosition = i;
                return;
            }
        }
    }

    private void setDataAnswer(View cellView, View.OnTouchListener onTouchListener) {
        cellView.setOnTouchListener(onTouchListener);
    }

    /**
     * Judges only a completely filled answer: dictionary first, then exact answer. For answer
     * "cat", "cat" gives onRightAnswer, "act" (if it is in the dictionary) counts a near miss, and
     * "tca" gives onWrongAnswer.
     */
    private void checkAnswerResult() {
        int countFill = 0;
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (mapAnswer.get(i) != EMPTY_CHAR) {
                countFill++;
            }
        }

        if (countFill == mapAnswer.size()) {
            // All cell have data. We will check for check result
            String wordAnswer = getCurrentMapAnswerString();
            if (isEnglishWord((Activity) getNavigator(), wordAnswer)) {
                // Correct english word. We will check result
                if (isRightAnswer()) {
                    getNavigator().onRightAnswer();
                } else {
                    // Caps at MAX_HINT_COUNT: 3 becomes 4, and 5 stays 5.
                    positionMaskHide = positionMaskHide + 1 > MAX_HINT_COUNT ? MAX_HINT_COUNT : positionMaskHide + 1;
                    getNavigator().onHintSuccess();
                }
            } else {
                // Không phải là từ trong từ điển.
                getNavigator().onWrongAnswer();
            }
        }
    }

    void nextAnswer() {
        // A Handler built without arguments posts to the calling thread's Looper, so this must be
        // called from a thread that has one.
        new Handler().postDelayed(() -> {
            getNavigator().gotoMainActivity();
        }, 500);
    }

    /**
     * Adds one level, POINT_PER_RIGHT_ANSWER points and RANK_PER_CORRECT rank through
     * AppDataManager; each call awards again.
     */
    void calculateRightAnswerBonusToDatabase() {
        increaseUserLevel();
        addPointForRightAnswer();
        addUserRank();
    }

    public void calculateAdsWatchBonusToDatabase(){
        addPointForAdsWatch();
    }

    void calculateHintBonusToDatabase() {
        addPointForHintRight();
    }

    /**
     * Leaves the finished word on screen for ANIMATION_TIME, then clears all slots and rebuilds.
     * Tiles are not returned here; updateWrongQuestionView and updateHintQuestionView do that
     * after the same delay.
     */
    void resetAnswerView(LinearLayout linearLayout) {
        new Handler().postDelayed(() -> {
            resetHashMapAnswer();
            updateAnswerView(linearLayout);
        }, ANIMATION_TIME);
    }

    /**
     * Square cell width is the screen width divided by answer length plus NUMBER_OF_CELL_EMPTY,
     * using integer division, then scaled. For width 1080 and a 4-letter answer, 1080/6 = 180,
     * giving a 198 px cell and 12 px padding. The tag stores the slot index that the answer
     * listener reads.
     */
    private void addCellAnswer(LinearLayout linearLayout, int i, String answer) {
        Activity activity = (Activity) getNavigator();
        int sizeAnswer = answer.length() + NUMBER_OF_CELL_EMPTY;
        int cellWidth = (int) (AppUtils.scrWidth / sizeAnswer * 1.1);
        int padding = (int) ((AppUtils.scrWidth / sizeAnswer) * 0.07);
        RelativeLayout answerCell = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_answer, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellWidth);
        answerCell.setLayoutParams(params);
        answerCell.setPadding(padding, padding, padding, padding);
        answerCell.setTag(i);
        setCellBackgroundAnswer(answerCell, i);
        setDataAnswer(answerCell, onTouchAnswerListener);
        linearLayout.addView(answerCell);
    }

    /**
     * Slots up to and including mHintCount get hint styling. For example, mHintCount 1 hints slots
     * 0 and 1.
     */
    private void setCellBackgroundAnswer(View cellAnswerView, int i) {
        if (i > mHintCount) {
            setBackgroundAnswerNoHint(cellAnswerView, i);
        } else
            setBackgroundAnswerWithHint(cellAnswerView, i);
    }

    private void setBackgroundAnswerNoHint(View cellAnswerView, int i) {
        char character = mapAnswer.get(i);
        if (character == EMPTY_CHAR) {
            selectBackgroundAnswerEmpty(cellAnswerView);
        } else {
            selectBackgroundAnswerFilled(cellAnswerView, character);
            // This bounce for the newest letter is not gated by the answer-animation flag, unlike
            // the bounces on hinted slots.
            if (i == currentPosition) {
                AnimationManager.getInstance().getBounceInAnimationButton(cellAnswerView, AnimationManager.ANIMATION_TIME_300, 1, 1.2f).start();
            }
        }
    }

    /**
     * The four select helpers differ only in background, underline and text. An empty slot shows
     * the underline and no letter, a hinted empty slot shows the answer letter over the underline,
     * and filled slots hide the underline.
     */
    private void selectBackgroundAnswerEmpty(View view) {
        FontTextViewOutLine textView;
        ImageView imageView;
        View line;
        textView = view.findViewById(R.id.txt_character);
        imageView = view.findViewById(R.id.imv_bg);
        line = view.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_empty);
        line.setVisibility(View.VISIBLE);
        textView.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintNoFilled(View view, char valueChar) {
        FontTextViewOutLine textView;
        ImageView imageView;
        View line;
        textView = view.findViewById(R.id.txt_character);
        imageView = view.findViewById(R.id.imv_bg);
        line = view.findViewById(R.id.view_line);

        imageView.setBackgroundResource(R.drawable.bg_answer_empty);
        line.setVisibility(View.VISIBLE);
        textView.setText("" + valueChar);
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerFilled(View view, char valueChar) {
        FontTextViewOutLine textView;
        ImageView imageView;
        View line;
        textView = view.findViewById(R.id.txt_character);
        imageView = view.findViewById(R.id.imv_bg);
        line = view.findViewById(R.id.view_line);
        imageView.setBackgroundResource(R.drawable.bg_answer_filled);
        line.setVisibility(View.INVISIBLE);
        textView.setText("" + valueChar);
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintFilledRight(View view, char valueChar) {
        FontTextViewOutLine textView;
        ImageView imageView;
        View line;

        textView = view.findViewById(R.id.txt_character);
        imageView = view.findViewById(R.id.imv_bg);
        line = view.findViewById(R.id.view_line);

        imageView.setBackgroundResource(R.drawable.bg_answer_right);
        line.setVisibility(View.INVISIBLE);
        textView.setText("" + valueChar);
    }

    /**
     * Reads the answer letter at i, so i must be below the answer length. An empty hinted slot
     * previews its letter and bounces only if it is the newest hint; a filled one gets the right
     * background only on a case-sensitive match.
     */
    private void setBackgroundAnswerWithHint(View cellAnswerView, int i) {
        char characterAnswer = AppDataManager.getInstance().getCurrentPost().getAnswer().charAt(i);
        char characterFillQuestion = mapAnswer.get(i);
        if (characterFillQuestion == EMPTY_CHAR) {
            selectBackgroundAnswerHintNoFilled(cellAnswerView, characterAnswer);
            if (i == mHintCount) {
                addSelectedActionAnimation(cellAnswerView, i);
            }
        } else {
            if (characterAnswer == characterFillQuestion) {
                selectBackgroundAnswerHintFilledRight(cellAnswerView, characterAnswer);
            } else {
                selectBackgroundAnswerFilled(cellAnswerView, characterFillQuestion);
            }
            if (i == currentPosition) {
                addSelectedActionAnimation(cellAnswerView, i);
            }
        }
    }

    /**
     * Plays at most once until updateAnswerView clears the flag after its last cell. The answer
     * touch listener sets the flag beforehand to suppress this bounce entirely.
     */
    private void addSelectedActionAnimation(View cellAnswerView, int i) {
        if (!AppDataManager.getInstance().isAnswerAnimationOnce()){
            AnimationManager.getInstance().getBounceInAnimationButton(cellAnswerView, AnimationManager.ANIMATION_TIME_300, 1, 1.2f).start();
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
        }
    }

    /**
     * Lays out question letters in up to three rows. getPosition()[length] gives the counts for
     * rows 1 and 2, and row 3 takes the rest. The table needs an entry for every question length.
     */
    @SuppressLint("SetTextI18n")
    void initQuestionView(LinearLayout linearLayout) {
        // Cell width comes from the row-1 count and is scaled before padding is derived. For width
        // 1080 and a row 1 of 6, 1080/8 = 135, scaled to 148, with padding 10.
        String question = AppDataManager.getInstance().getCurrentPost().getQuestion();

        Activity activity = (Activity) getNavigator();
        LinearLayout linearLayoutChild = null;

        if (linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        int numberOfCell = question.length();
        int numberOfCellRow1 = AppDataManager.getInstance().getPosition()[numberOfCell][0];
        int numberOfCellRow2 = AppDataManager.getInstance().getPosition()[numberOfCell][1];
        int cellWidth = AppUtils.scrWidth / (numberOfCellRow1 + NUMBER_OF_CELL_EMPTY);
        cellWidth = (int) (cellWidth * 1.1);
        int padding = (int) (cellWidth * 0.07);
        for (int i = 0; i < numberOfCell; i++) {
            // Add new linearlayout each line
            if (i == 0 || i == numberOfCellRow1 || i == numberOfCellRow1 + numberOfCellRow2) {
                linearLayoutChild = new LinearLayout(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellWidth);
                linearLayoutChild.setLayoutParams(layoutParams);
                linearLayoutChild.setGravity(Gravity.CENTER);
                linearLayout.addView(linearLayoutChild);
            }
            RelativeLayout questionCell = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_question, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellWidth);
            questionCell.setPadding(padding, padding, padding, padding);
            questionCell.setLayoutParams(params);
            FontTextViewOutLine textView = questionCell.findViewById(R.id.txt_character);
            textView.setText(question.charAt(i) + "");
            // Every tile starts visible. The tag position equals the tile index, which is how taps
            // find the tile again in mapQuestionView.
            questionCell.setTag(new TagQuestion(i, question.charAt(i), true));
            mapQuestionView.put(i, questionCell);
            setCellBackgroundQuestion(questionCell, true);
            setDataQuestion(questionCell, onTouchQuestionListener);
            linearLayoutChild.addView(questionCell);
        }
    }

    /**
     * Marks a tile as picked: the tag turns invisible, the view hides at once, and the index is
     * appended to the selection list so the tile can come back later.
     */
    private void updateQuestionViewAtPosition(int position, boolean isVisible) {
        View view = mapQuestionView.get(position);
        reInitTagQuestionForView(position);
        if (isVisible) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.INVISIBLE);
        updateCurrentQuestionSelected(position);
    }

    /**
     * Used for free-action removals. The tag flips at once, but the view hides only when the exit
     * animation ends, and the tile is not added to the selection list, so clearing slots never
     * returns it.
     */
    private void updateQuestionViewAtPositionWithAnimation(int position) {
        // Different updateQuestionViewAtPosition -> this will add animation bounce out when answer hide
        View view = mapQuestionView.get(position);
        reInitTagQuestionForView(position);
        addBreakAnimation(view);
    }

    /**
     * Builds a new tag that keeps the letter and marks the tile invisible.
     */
    private void reInitTagQuestionForView(int position) {
        View viewTemp = mapQuestionView.get(position);
        TagQuestion tag = (TagQuestion) viewTemp.getTag();
        viewTemp.setTag(new TagQuestion(position, tag.getCharacter(), false));
        mapQuestionView.put(position, viewTemp);
    }

    /**
     * Marks every picked tile visible again; the views change only on the next updateQuestionView.
     */
    private void updateWrongQuestionHashMap() {
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            changeTagQuestionAtPosition(listCurrentQuestionSelected.get(i), true);
        }
    }

    /**
     * Returns only picked tiles whose letter occurs in the answer (case-sensitive); the other
     * picked tiles stay hidden.
     */
    private void updateHintQuestionHashMap() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            int position = listCurrentQuestionSelected.get(i);
            View viewTemp = mapQuestionView.get(position);
            TagQuestion tagQuestion = (TagQuestion) viewTemp.getTag();
            if (answer.contains(tagQuestion.getCharacter() + "")) {
                changeTagQuestionAtPosition(position, true);
            }
        }
    }

    private void updateReselectQuestionHashMap(int position) {
        if (listCurrentQuestionSelected == null) {
            return;
        }
        // The i-th picked tile fills slot i: the tiles of the cleared slots return to the board.
        for (int i = listCurrentQuestionSelected.size() - 1; i >= position; i--) {
            changeTagQuestionAtPosition(listCurrentQuestionSelected.remove(i), true);
        }
    }

    private void changeTagQuestionAtPosition(int position, boolean isVisible) {
        View viewTemp = mapQuestionView.get(position);
        TagQuestion tagQuestion = (TagQuestion) viewTemp.getTag();
        Character character = tagQuestion.getCharacter();
        viewTemp.setTag(new TagQuestion(position, character, isVisible));
    }

    private void initHashMapQuestionView() {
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
     * Tags change now and views after ANIMATION_TIME, the same delay resetAnswerView uses before
     * clearing the slots.
     */
    void updateWrongQuestionView() {
        updateWrongQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> updateQuestionView(), ANIMATION_TIME);
    }

    void updateHintQuestionView() {
        updateHintQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> updateQuestionView(), ANIMATION_TIME);
    }

    /**
     * Expects the two-level layout from initQuestionView, rows of tile cells, and hands each
     * cell's background ImageView on.
     */
    void disableQuestionView(LinearLayout linearLayout) {
        int lineCount = linearLayout.getChildCount();
        Log.i("", "disableQuestionView count " + lineCount);
        for (int i = 0; i < lineCount; i++) {
            LinearLayout lineLayout = (LinearLayout) linearLayout.getChildAt(i);
            int cellCount = lineLayout.getChildCount();
            for (int j = 0; j < cellCount; j++) {
                ImageView imageView = lineLayout.getChildAt(j).findViewById(R.id.imv_bg);
                if (imageView != null) {
                    setQuestionDisableBackground(imageView);
                }
            }
        }
    }

    /**
     * Every cell starts its own timer. The first timer to finish, after ANIMATION_TIME, sets
     * isQuestionDisable back to false. The ImageView itself is passed in, and findViewById on a
     * view whose own id matches returns that view.
     */
    private void setQuestionDisableBackground(View view) {
        setCellBackgroundQuestion(view, false);
        isQuestionDisable = true;
        new CountDownTimer(ANIMATION_TIME, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setCellBackgroundQuestion(view, true);
                isQuestionDisable = false;
            }
        }.start();

    }

    /**
     * Leaves the cell unchanged when it has no imv_bg.
     */
    private void setCellBackgroundQuestion(View cellQuestionView, boolean isEnable) {
        ImageView imageView = cellQuestionView.findViewById(R.id.imv_bg);
        if (imageView == null) {
            return;
        }

        if (isEnable) {
            imageView.setBackgroundResource(R.drawable.bg_question_enable);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_question_disable);
        }
    }

    private void setDataQuestion(View cellView, View.OnTouchListener onTouchListener) {
        cellView.setOnTouchListener(onTouchListener);
    }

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
     * True for tiles already picked or removed, which the tile listener then ignores.
     */
    private boolean isInvisibleViewClick(View view) {
        TagQuestion tagQuestion = (TagQuestion) view.getTag();
        return !tagQuestion.isVisible();
    }

    void onClickHintView() {
        // The point check is strict: with exactly 60 points the purchase dialog shows instead. A
        // new hint clears all typed letters and returns their tiles to the board.
        if (mHintCount < AppDataManager.getInstance().getCurrentAnswerLength() - 1) {
            if (AppDataManager.getInstance().getCurrentPoint() > POINT_PER_HINT_CLICK) {
                mHintCount++;
                decreaseClickHintPoint();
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

    void onClickShowVideo(){
    }

    /**
     * Subtracts with no floor. Callers first require a balance above the cost, so the result stays
     * above zero; the same holds for decreaseClickFreePoint.
     */
    private void decreaseClickHintPoint(){
        long pointAfterSubtraction = AppDataManager.getInstance().getCurrentPoint() - POINT_PER_HINT_CLICK;
        AppDataManager.getInstance().setCurrentPoint(pointAfterSubtraction);
    }

    private void decreaseClickFreePoint(){
        long pointAfterSubtraction = AppDataManager.getInstance().getCurrentPoint() - POINT_PER_FREE_CLICK;
        AppDataManager.getInstance().setCurrentPoint(pointAfterSubtraction);
    }

    void onClickFreeView() {
        int numberVisibleCharacterNotIncludeAnswer = getNumberOfVisibleCharacterNotIncludeAnswer();
        // With no visible wrong letters left, this falls back to a paid hint with that path's own
        // point check. The picked letters come back only when that hint goes through.
        if (numberVisibleCharacterNotIncludeAnswer <= 0) {
            if (mHintCount < AppDataManager.getInstance().getCurrentAnswerLength() - 1
                    && AppDataManager.getInstance().getCurrentPoint() > POINT_PER_HINT_CLICK) {
                // updateHintQuestionView empties the selection list first, so the restore inside
                // onClickHintView finds nothing. Picked tiles whose letter is not in the answer
                // therefore stay hidden.
                updateHintQuestionView();
            }
            onClickHintView();
        } else {
            if (AppDataManager.getInstance().getCurrentPoint() > POINT_PER_FREE_CLICK) {
                // Hide the wrong characters, leaving 2 of them (hide at least 1)
                decreaseClickFreePoint();
                // With 5 wrong letters visible, 3 are hidden. With 2 or 1 visible, the difference
                // is not positive, so 1 is hidden.
                numberVisibleCharacterNotIncludeAnswer = numberVisibleCharacterNotIncludeAnswer - NUMBER_DECREASE_ONCE > 0 ? numberVisibleCharacterNotIncludeAnswer - NUMBER_DECREASE_ONCE : 1;
                hideCharacterWhenClickFree(numberVisibleCharacterNotIncludeAnswer);
                getNavigator().updateTitleView();
                getNavigator().addMinusFreeViewAnimation();
            } else {
                getNavigator().showPurchaseDialog();
            }
        }
    }

    /**
     * Scans tiles in index order, removes the first n visible tiles whose letter is absent from
     * the answer, and stops once n are gone; n is at least 1 here.
     */
    private void hideCharacterWhenClickFree(int numberVisibleCharacterNotIncludeAnswer) {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int count = 0;
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tagQuestion = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = tagQuestion.getCharacter() + "";

            if (tagQuestion.isVisible() && !answer.contains(character)) {
                updateQuestionViewAtPositionWithAnimation(i);
                ++count;
            }

            if (count == numberVisibleCharacterNotIncludeAnswer) {
                break;
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchAnswerListener = (v, event) -> {
        int tagPosition = (int) v.getTag();

        if (tagPosition > currentPosition) {
            return true;
        }
        Log.d("", "onTouchPlayMainListener " + event.getAction());

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_100, 1, 0.9f).start();
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            // Set before the delayed rebuild so that hinted slots do not bounce during it.
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
            new Handler().postDelayed(() -> {
                // Slots are cleared before the rebuild, and then the tiles of the cleared slots
                // are returned through their tags and made visible.
                resetHashMapAnswerAtPosition(tagPosition);
                getNavigator().updateAnswerView();
                updateReselectQuestionHashMap(tagPosition);
                updateQuestionView();
            }, 100);
            Log.d("", "onTouchPlayMainListener resetHashMapAnswerAtPosition " + tagPosition);
        }
        return true;
    };

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchQuestionListener = (v, event) -> {
        // While every slot is filled a tap would only judge the same word again.
        if (isQuestionDisable || getCurrentMapAnswerString().indexOf(EMPTY_CHAR) < 0) {
            return true;
        }

        if (isInvisibleViewClick(v)) {
            return true;
        }

        Log.d("", "onTouchPlayMainListener " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN enlarges the tile to 1.2 and UP or CANCEL shrinks it back; only UP goes on to
            // place the letter.
            AnimationManager.getInstance().getZoomOutAnimation(v, AnimationManager.ANIMATION_TIME_100, 1, 1.2f).start();
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            AnimationManager.getInstance().getZoomInAnimation(v, AnimationManager.ANIMATION_TIME_100, 1.2f, 1f).start();
            TagQuestion tag = (TagQuestion) v.getTag();

            // A cancelled touch only undoes the press.
            if (tag == null || event.getAction() == MotionEvent.ACTION_CANCEL){
                return true;
            }
            // The letter fills the first empty slot, the tile is hidden and recorded, and the
            // navigator's rebuild then judges the word.
            updateHashMapAnswer(tag.getCharacter());
            updateQuestionViewAtPosition(tag.getPosition(), false);
            getNavigator().updateAnswerView();
        }
        return true;
    };

    /**
     * Makes the same changes as increaseUserLevel and addPointForRightAnswer together.
     */
    private void calculateUserResult() {
        int level = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(level + 1);
        long currentPoint = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(currentPoint + POINT_PER_RIGHT_ANSWER);
    }

    private void increaseUserLevel() {
        int level = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(level + 1);
    }

    private void addPointForRightAnswer() {
        long currentPoint = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(currentPoint + POINT_PER_RIGHT_ANSWER);
    }

    private void addPointForAdsWatch() {
        long currentPoint = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(currentPoint + POINT_PER_ADS_WATCH);
    }

    private void addPointForHintRight() {
        long currentPoint = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(currentPoint + POINT_PER_HINT_RIGHT);
    }

    private void addUserRank() {
        // Adds RANK_PER_CORRECT to the stored rank.
        long currentRank = AppDataManager.getInstance().getCurrentRank();
        AppDataManager.getInstance().setCurrentRank(currentRank + RANK_PER_CORRECT);
    }

    private boolean isEnglishWord(Activity activity, String word) {
        // The dictionary lookup is done by AppDataManager.check_for_word with the activity passed
        // in.
        return AppDataManager.getInstance().check_for_word(activity, word);

    }

    private boolean isRightAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mapAnswer.size(); i++) {
            builder.append(mapAnswer.get(i));
        }
        // Compares case-insensitively, whereas hint styling and the free action use case-sensitive
        // checks.
        return builder.toString().equalsIgnoreCase(answer);
    }

    /**
     * Empty slots appear as EMPTY_CHAR; an empty mapAnswer gives "", which contains no EMPTY_CHAR.
     */
    private String getCurrentMapAnswerString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mapAnswer.size(); i++) {
            builder.append(mapAnswer.get(i));
        }
        return builder.toString();
    }

    /**
     * A letter counts as belonging to the answer if it appears anywhere in it. For answer "cat"
     * with visible tiles c, a, t, x and x, the count is 2.
     */
    private int getNumberOfVisibleCharacterNotIncludeAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int count = 0;
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tagQuestion = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = tagQuestion.getCharacter() + "";
            if (tagQuestion.isVisible() && !answer.contains(character)) {
                count++;
            }
        }
        return count;
    }

    private void addBreakAnimation(View view) {
        // A 500 ms exit bounce; the view turns invisible only when it ends.
        AnimatorSet animatorSet = AnimationManager.getInstance().getBounceExitAnimationButton(view, AnimationManager.ANIMATION_TIME_500, 1, 1.1f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Between 0 and MAX_HINT_COUNT.
     */
    int getPositionMaskHide() {
        return positionMaskHide;
    }
}
