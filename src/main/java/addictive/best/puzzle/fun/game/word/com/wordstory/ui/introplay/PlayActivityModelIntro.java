/*
 * Drives the intro word puzzle board: a row of answer slots held in mapAnswer and rows of letter
 * tiles held in mapQuestionView, each tile tagged with a TagQuestion that records its index, its
 * letter and whether it is still on the board. Only the lowest-indexed visible tile takes touches.
 * Picking it writes its letter into the first empty slot, hides the tile and records its index,
 * while touching a filled slot clears it and every later slot and returns their tiles.
 * updateAnswerView rebuilds the slots and then calls checkAnswerResult, which reports to the
 * navigator once every slot is filled. Hint and free actions spend points held by AppDataManager,
 * and board redraws run from delayed Handler posts and animation callbacks, so tile tags change
 * first and the views catch up later.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.introplay;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PlayActivityModelIntro extends BaseViewModel<PlayActivityNavigatorIntro> {

    /**
     * Slot index to the letter placed there, with EMPTY_CHAR marking an empty slot. Each answer
     * slot must have an entry before the slots are drawn, because the char reads below unbox it.
     */
    private SparseArray<Character> mapAnswer = new SparseArray<>();
    /**
     * Question index to the inflated tile root. The TagQuestion tag on each tile, not the view's
     * visibility, is what later redraws read.
     */
    private SparseArray<View> mapQuestionView = new SparseArray<>();
    /**
     * Question positions picked since the last wrong answer, hint or reset, in the order picked.
     * Clearing a slot removes the entries of the slots it clears. These are the tiles to bring
     * back when the attempt is undone.
     */
    private ArrayList<Integer> listCurrentQuestionSelected = new ArrayList<>();
    /**
     * Index of the slot filled last. It is -1 after a full reset, so no answer slot takes touches
     * until a tile is picked, and it is 0 before any change.
     */
    private int currentPosition;
    /**
     * Set while disableQuestionView's timers run, so question touches are dropped until the 500 ms
     * timer ends.
     */
    private boolean isQuestionDisable;

    /**
     * Count of valid words entered that were not the answer, capped at 5.
     */
    private int positionMaskHide = 0;

    /**
     * Marks an empty slot. It shows up in getCurrentMapAnswerString, for example "AB**" with two
     * slots left.
     */
    private static final char EMPTY_CHAR = '*';
    /**
     * Delay in ms before the board redraws after a reset, wrong answer or hint. The slot bounce
     * lasts 3/10 of it, 300 ms.
     */
    private static final int ANIMATION_TIME = 1000;

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchAnswerListener = (view, event) -> {
        // The answer slot's tag is its Integer slot index, set in addCellAnswer. Slots after
        // currentPosition are empty, so touches on them are ignored.
        int position = (int) view.getTag();
        if (position > currentPosition) {
            return true;
        }
        Log.d("", "onTouchPlayMainListener " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 0.9f).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // With the flag set, addSelectedActionAnimation does not bounce a hint slot during the
            // rebuild that follows the undo.
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
            // After 100 ms the slots from position on are cleared and redrawn, their tiles are
            // returned, and only then is the board redrawn so the returned tiles show. Example:
            // tiles 7, 2, 5 and 0 filled slots 0 to 3. Touching slot 1 empties slots 1 to 3,
            // returns tiles 0, 5 and 2, and leaves [7] recorded.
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
        // Touches are ignored while the board is briefly disabled, on tiles whose tag is already
        // marked invisible, and while every slot is filled, so a judged word is not judged again.
        if (isQuestionDisable || isInvisibleViewClick(view) || getCurrentMapAnswerString().indexOf(EMPTY_CHAR) < 0) {
            return true;
        }
        Log.d("", "onTouchPlayMainListener " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimationManager.getInstance().getZoomOutAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.0f, 1.2f).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            AnimationManager.getInstance().getZoomInAnimation(view, AnimationManager.ANIMATION_TIME_100, 1.2f, 1.0f).start();

            TagQuestion tag = (TagQuestion) view.getTag();
            // A cancelled touch only undoes the press.
            if (tag == null || event.getAction() == MotionEvent.ACTION_CANCEL) {
                return true;
            }
            // The letter goes into the first empty slot, then the tile's tag is marked invisible
            // and its index is recorded, so undo and wrong-answer handling can bring it back.
            updateHashMapAnswer(tag.getCharacter());
            updateQuestionViewAtPosition(tag.getPosition(), false);
            // The 200 ms wait lets the release zoom play before the next visible tile becomes the
            // enabled one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateQuestionView();
                }
            }, 200);
            getNavigator().updateAnswerView();
        }
        return true;
    };
    /**
     * Highest answer position revealed by a hint. -1 means no hint, and slots 0 to mHintCount show
     * the answer letter.
     */
    private int mHintCount;

    void onClickShowVideo() {
    }

    public PlayActivityModelIntro() {
        mHintCount = -1;
    }

    private void initHashMapQuestionView() {
    }

    void initAnswerView(LinearLayout linearAnswer) {
        // mapAnswer must hold an empty entry for every slot before the cells are built, because
        // each cell reads and unboxes its slot's char.
        initHashMapAnswer();
        initHashMapQuestionView();
        updateAnswerView(linearAnswer);
    }

    void updateAnswerView(LinearLayout linearAnswer) {
        // The answer is read before the null layout check, so the current post must have an answer
        // even when no layout is given.
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int answerLength = answer.length();
        if (linearAnswer == null) {
            return;
        }
        // Every slot is rebuilt from mapAnswer on each call. No cell is updated in place.
        linearAnswer.removeAllViews();
        for (int i = 0; i < answerLength; i++) {
            addCellAnswer(linearAnswer, i, answer);
            // The animation-once flag is cleared only after the last cell, so at most one hint
            // slot bounces per rebuild, and the next rebuild may bounce one again.
            if (i == answerLength - 1) {
                AppDataManager.getInstance().setAnswerAnimationOnce(false);
            }
        }
        // Each redraw with every slot filled judges the word, so the caller need not do it.
        checkAnswerResult();
    }

    private void initHashMapAnswer() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        // An empty or null answer leaves mapAnswer empty.
        if (answer == null || answer.length() == 0) {
            return;
        }
        for (int i = 0; i < answer.length(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
    }

    private void resetHashMapAnswerAtPosition(int position) {
        // Example: with 5 slots and position 2, slots 2, 3 and 4 become EMPTY_CHAR and
        // currentPosition becomes 2. Slots 0 and 1 keep their letters.
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (i >= position) {
                mapAnswer.put(i, EMPTY_CHAR);
            }
        }
        this.currentPosition = position;
    }

    private void resetHashMapAnswer() {
        for (int i = 0; i < mapAnswer.size(); i++) {
            mapAnswer.put(i, EMPTY_CHAR);
        }
        // With -1 every answer slot's index is greater than currentPosition, so no slot takes
        // touches until a letter is placed.
        this.currentPosition = -1;
    }

    private void updateHashMapAnswer(char character) {
        // Fills the lowest empty slot. Example: "AB**" plus 'C' gives "ABC*" with currentPosition
        // 2. When no slot is empty nothing changes, and the question touch listener blocks that
        // case.
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (mapAnswer.get(i) == EMPTY_CHAR) {
                mapAnswer.put(i, character);
                currentPosition = i;
                break;
            }
        }
    }

    private void setDataAnswer(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    private void checkAnswerResult() {
        // Counts the slots that are not EMPTY_CHAR. The word is judged only when every slot is
        // filled.
        int count = 0;
        for (int i = 0; i < mapAnswer.size(); i++) {
            if (mapAnswer.get(i) != EMPTY_CHAR) {
                count++;
            }
        }
        if (count == mapAnswer.size()) {
            String answer = getCurrentMapAnswerString();
            // The navigator is cast to Activity for the dictionary check in AppDataManager. A word
            // not found there is reported as wrong, before any comparison with the answer.
            if (isEnglishWord((Activity) getNavigator(), answer)) {
                if (isRightAnswer()) {
                    getNavigator().onRightAnswer();
                } else {
                    // A real word that is not the answer counts as a hint success. Example: after
                    // six such words positionMaskHide stays at 5.
                    positionMaskHide++;
                    positionMaskHide = positionMaskHide > 5 ? 5 : positionMaskHide;
                    getNavigator().onHintSuccess();
                }
            } else {
                getNavigator().onWrongAnswer();
            }
        }
    }

    void nextAnswer() {
        getNavigator().gotoRewardActivity();
    }

    /**
     * A right answer adds one level, the right-answer points and RANK_USER to the rank, each as a
     * read-then-write on AppDataManager.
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

    void resetAnswerView(LinearLayout linearAnswer) {
        // The reset waits ANIMATION_TIME, the same delay updateWrongQuestionView and
        // updateHintQuestionView use before the board redraws.
        new Handler().postDelayed(() -> {
            resetHashMapAnswer();
            updateAnswerView(linearAnswer);
        }, ANIMATION_TIME);
    }

    private void addCellAnswer(LinearLayout rootLayout, int position, String answer) {
        Activity context = (Activity) getNavigator();
        int answerLength = answer.length();
        // Two extra cell widths are counted. With scrWidth 1080 and a 4-letter answer, cellWidth is
        // 1080/6 = 180, so the cell is 198 and the padding is 12.
        answerLength += 2;
        double cellWidth = AppUtils.scrWidth / answerLength;
        int sizeAnswerView = (int) (1.1 * cellWidth);
        int marginAnswerView = (int) (0.07 * cellWidth);
        RelativeLayout rootView = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.item_answer, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeAnswerView, sizeAnswerView);
        rootView.setLayoutParams(params);
        rootView.setPadding(marginAnswerView, marginAnswerView, marginAnswerView, marginAnswerView);
        // The Integer tag is the slot index read by onTouchAnswerListener.
        rootView.setTag(position);
        setCellBackgroundAnswer(rootView, position);
        setDataAnswer(rootView, onTouchAnswerListener);
        rootLayout.addView(rootView);
    }

    private void setCellBackgroundAnswer(View rootView, int position) {
        // Positions up to mHintCount are hint slots. With mHintCount -1 every slot takes the
        // no-hint path.
        if (position > mHintCount) {
            setBackgroundAnswerNoHint(rootView, position);
        } else {
            setBackgroundAnswerWithHint(rootView, position);
        }
    }

    private void setBackgroundAnswerNoHint(View rootView, int position) {
        char characterAnswer = mapAnswer.get(position);
        if (characterAnswer == EMPTY_CHAR) {
            selectBackgroundAnswerEmpty(rootView);
        } else {
            selectBackgroundAnswerFilled(rootView, characterAnswer);
            // Only the slot filled last bounces, 1 to 1.2 over 300 ms. Unlike hint slots, this
            // bounce does not check the animation-once flag.
            if (position == currentPosition) {
                AnimationManager.getInstance().getBounceInAnimationButton(rootView, ANIMATION_TIME * 3 / 10, 1f, 1.2f).start();
            }
        }
    }

    private void selectBackgroundAnswerEmpty(View rootView) {
        FontTextViewOutLine txtCharacter = rootView.findViewById(R.id.txt_character);
        ImageView imvBg = rootView.findViewById(R.id.imv_bg);
        View view = rootView.findViewById(R.id.view_line);
        imvBg.setBackgroundResource(R.drawable.bg_answer_empty);
        view.setVisibility(View.VISIBLE);
        txtCharacter.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintNoFilled(View rootView, char character) {
        FontTextViewOutLine txtCharacter = rootView.findViewById(R.id.txt_character);
        ImageView imvBg = rootView.findViewById(R.id.imv_bg);
        View view = rootView.findViewById(R.id.view_line);
        imvBg.setBackgroundResource(R.drawable.bg_answer_empty);
        view.setVisibility(View.VISIBLE);
        txtCharacter.setText("" + character);
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerFilled(View rootView, char character) {
        FontTextViewOutLine txtCharacter = rootView.findViewById(R.id.txt_character);
        ImageView imvBg = rootView.findViewById(R.id.imv_bg);
        View view = rootView.findViewById(R.id.view_line);
        imvBg.setBackgroundResource(R.drawable.bg_answer_filled);
        view.setVisibility(View.INVISIBLE);
        txtCharacter.setText("" + character);
    }

    @SuppressLint("SetTextI18n")
    private void selectBackgroundAnswerHintFilledRight(View rootView, char character) {
        FontTextViewOutLine txtCharacter = rootView.findViewById(R.id.txt_character);
        ImageView imvBg = rootView.findViewById(R.id.imv_bg);
        View view = rootView.findViewById(R.id.view_line);
        // A hint slot whose input matches the answer letter gets the right background.
        imvBg.setBackgroundResource(R.drawable.bg_answer_right);
        view.setVisibility(View.INVISIBLE);
        txtCharacter.setText("" + character);
    }

    private void setBackgroundAnswerWithHint(View rootView, int position) {
        // The answer letter at this slot. position is at most mHintCount, which onClickHintView
        // keeps below the answer length.
        char answerCharacterAtPosition = AppDataManager.getInstance().getCurrentPost().getAnswer().charAt(position);
        char characterInput = mapAnswer.get(position);

        if (characterInput == EMPTY_CHAR) {
            selectBackgroundAnswerHintNoFilled(rootView, answerCharacterAtPosition);
            // An empty hint slot bounces only when it is the newest hint, and only if the once
            // flag allows.
            if (position == mHintCount) {
                addSelectedActionAnimation(rootView, position);
            }
        } else {
            // This is an exact char comparison, while isRightAnswer ignores case, so a letter that
            // differs only in case gets the plain filled background here.
            if (answerCharacterAtPosition == characterInput) {
                selectBackgroundAnswerHintFilledRight(rootView, answerCharacterAtPosition);
            } else {
                selectBackgroundAnswerFilled(rootView, characterInput);
            }
            if (position == currentPosition) {
                addSelectedActionAnimation(rootView, position);
            }
        }
    }

    private void addSelectedActionAnimation(View rootView, int position) {
        // Only one bounce happens until updateAnswerView clears the flag after its last cell.
        if (!AppDataManager.getInstance().isAnswerAnimationOnce()) {
            AnimationManager.getInstance().getBounceInAnimationButton(rootView, ANIMATION_TIME * 3 / 10, 1f, 1.2f).start();
            AppDataManager.getInstance().setAnswerAnimationOnce(true);
        }
    }

    @SuppressLint("SetTextI18n")
    void initQuestionView(LinearLayout rootLayout) {
        String question = AppDataManager.getInstance().getCurrentPost().getQuestion();
        Activity context = (Activity) getNavigator();
        if (rootLayout == null) {
            return;
        }
        rootLayout.removeAllViews();

        int questionLength = question.length();
        // The row split is looked up by question length in AppDataManager's position table. A
        // length outside the table throws ArrayIndexOutOfBoundsException.
        int numberOfCellRow1 = AppDataManager.getInstance().getPosition()[questionLength][0];
        int numberOfCellRow2 = AppDataManager.getInstance().getPosition()[questionLength][1];

        // Tile width is screen width over numberOfCellRow1+2. With numberOfCellRow1 5 it is a
        // seventh of the width, and the tile is 1.1 times that. The padding is 7% of the tile size.
        double cellWidth = AppUtils.scrWidth / (numberOfCellRow1 + 2);
        int sizeQuestionView = (int) (1.1 * cellWidth);
        int marginQuestionView = (int) (0.07 * sizeQuestionView);
        LinearLayout layoutRow = null;
        for (int i = 0; i < questionLength; i++) {
            // A new row starts at index 0, numberOfCellRow1 and numberOfCellRow1+numberOfCellRow2.
            // The first row holds numberOfCellRow1 tiles, the second numberOfCellRow2, and the
            // third the rest.
            if (i == 0 || i == numberOfCellRow1 || i == (numberOfCellRow1 + numberOfCellRow2)) {
                layoutRow = new LinearLayout(context);
                layoutRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sizeQuestionView));
                layoutRow.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                rootLayout.addView(layoutRow);
            }
            RelativeLayout rootView = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.item_question, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeQuestionView, sizeQuestionView);
            rootView.setPadding(marginQuestionView, marginQuestionView, marginQuestionView, marginQuestionView);
            rootView.setLayoutParams(params);
            FontTextViewOutLine txtCharacter = rootView.findViewById(R.id.txt_character);
            txtCharacter.setText("" + question.charAt(i));
            // Every tile starts visible. Its tag carries its index and letter for the touch
            // listener and later redraws.
            rootView.setTag(new TagQuestion(i, question.charAt(i), true));
            // Tile 0 is the only enabled tile at first. The others get the disabled background and
            // no listener until updateQuestionView moves the enabled tile on.
            if (i == 0) {
                setDataQuestion(rootView, onTouchQuestionListener);
                setCellBackgroundQuestion(rootView, true);
            } else {
                setDataQuestion(rootView, null);
                setCellBackgroundQuestion(rootView, false);
            }
            // Keys run from 0 to questionLength-1 with no gaps, and updateQuestionView relies on
            // that when it walks indexes.
            mapQuestionView.put(i, rootView);
            layoutRow.addView(rootView);
        }
    }

    private void updateQuestionViewAtPosition(int position, boolean isVisible) {
        View rootView = mapQuestionView.get(position);
        // The tag is marked invisible before the view, so checks on the tag already treat the tile
        // as used.
        reInitTagQuestionForView(position);
        if (isVisible) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.INVISIBLE);
        }
        // Records the pick in order, so the i-th recorded tile is the one that filled slot i.
        updateCurrentQuestionSelected(position);
    }

    private void updateQuestionViewAtPositionWithAnimation(int position) {
        View rootView = mapQuestionView.get(position);
        // The tile is marked invisible without being recorded as picked, so undo and wrong-answer
        // handling never return it.
        reInitTagQuestionForView(position);
        addBreakAnimation(rootView);
    }

    private void reInitTagQuestionForView(int position) {
        View rootView = mapQuestionView.get(position);
        TagQuestion tag = (TagQuestion) rootView.getTag();
        // Replaces the tag with a copy that keeps the letter and sets visible to false.
        rootView.setTag(new TagQuestion(position, tag.getCharacter(), false));

        mapQuestionView.put(position, rootView);
    }

    private void updateWrongQuestionHashMap() {
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            // Every tile picked in the attempt returns to the board. Only the tags change here,
            // and updateQuestionView shows the tiles.
            changeTagQuestionAtPosition(listCurrentQuestionSelected.get(i), true);
        }
    }

    private void updateHintQuestionHashMap() {
        String answer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        for (int i = 0; i < listCurrentQuestionSelected.size(); i++) {
            int position = listCurrentQuestionSelected.get(i);
            View view = mapQuestionView.get(position);
            TagQuestion tag = (TagQuestion) view.getTag();
            // Only picked tiles whose letter occurs anywhere in the answer return. The others stay
            // hidden for good. contains is case-sensitive.
            if (answer.contains("" + tag.getCharacter())) {
                view.setTag(new TagQuestion(position, tag.getCharacter(), true));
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
        View view = mapQuestionView.get(position);
        // The letter is kept and only the visibility flag changes. The view itself follows on the
        // next updateQuestionView.
        Character character = ((TagQuestion) view.getTag()).getCharacter();
        view.setTag(new TagQuestion(position, character, isVisible));
    }

    final void updateQuestionView() {
        // The lowest visible index gets the listener and the enabled background. Example: with
        // tile 0 hidden and tiles 1 and 2 visible, tile 1 is enabled, tile 2 is shown disabled and
        // tile 0 is hidden.
        boolean isFirstVisibleTile = true;
        for (int i = 0; i < mapQuestionView.size(); i++) {
            View v = mapQuestionView.get(i);
            if (((TagQuestion) v.getTag()).isVisible()) {
                if (isFirstVisibleTile) {
                    setDataQuestion(v, onTouchQuestionListener);
                    setCellBackgroundQuestion(v, true);
                    isFirstVisibleTile = false;
                } else {
                    setDataQuestion(v, null);
                    setCellBackgroundQuestion(v, false);
                }
                v.setVisibility(View.VISIBLE);
            } else {
                // Hidden tiles also lose their listener, so a stale tile cannot be picked.
                setDataQuestion(v, null);
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    void updateWrongQuestionView() {
        // The tags are restored before the list is cleared, because the restore walks that list.
        // The views update after ANIMATION_TIME.
        updateWrongQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> updateQuestionView(), ANIMATION_TIME);
    }

    void updateHintQuestionView() {
        // The same order as updateWrongQuestionView, but only tiles whose letter is in the answer
        // come back.
        updateHintQuestionHashMap();
        resetCurrentQuestionSelected();
        new Handler().postDelayed(() -> updateQuestionView(), ANIMATION_TIME);
    }

    void disableQuestionView(LinearLayout rootLayout) {
        int count = rootLayout.getChildCount();
        Log.i("", "disableQuestionView count " + count);
        for (int i = 0; i < count; i++) {
            // Each child of rootLayout is a row built by initQuestionView. The image view with id
            // imv_bg is taken from each cell in it.
            LinearLayout layoutRow = (LinearLayout) rootLayout.getChildAt(i);
            int cellCount = layoutRow.getChildCount();
            for (int j = 0; j < cellCount; j++) {
                View v = layoutRow.getChildAt(j).findViewById(R.id.imv_bg);
                if (v != null) {
                    setQuestionDisableBackground(v);
                    setDataQuestion(v, null);
                }
            }
        }
    }

    /**
     * The image view is shown disabled and all tile touches are blocked for 500 ms. After that the
     * board is redrawn with its one enabled tile and isQuestionDisable is cleared.
     */
    private void setQuestionDisableBackground(View v) {
        // View.findViewById returns the view itself when its id matches, so passing the image view
        // works.
        setCellBackgroundQuestion(v, false);
        setDataQuestion(v, null);
        isQuestionDisable = true;
        // Each cell starts its own 500 ms timer. The flag is cleared and the board redrawn when
        // each timer ends.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
                // not use
            }

            public void onFinish() {
                updateQuestionView();
                isQuestionDisable = false;
            }
        }.start();
    }

    private void setCellBackgroundQuestion(View rootView, boolean isUserControlTouch) {
        // Works on a tile root or on the image view itself. Views without that id are left
        // unchanged.
        ImageView imvBg = rootView.findViewById(R.id.imv_bg);
        if (imvBg == null) {
            return;
        }
        if (isUserControlTouch) {
            imvBg.setBackgroundResource(R.drawable.bg_question_enable);
        } else {
            imvBg.setBackgroundResource(R.drawable.bg_question_disable);
        }
    }

    private void setDataQuestion(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    private void updateCurrentQuestionSelected(int position) {
        if (listCurrentQuestionSelected == null) {
            // Created if null, so a pick after the list is dropped still gets recorded.
            listCurrentQuestionSelected = new ArrayList<>();
        }
        listCurrentQuestionSelected.add(position);
    }

    private void resetCurrentQuestionSelected() {
        listCurrentQuestionSelected.clear();
    }

    private boolean isInvisibleViewClick(View view) {
        TagQuestion tag = (TagQuestion) view.getTag();
        // A null tag is not treated as invisible, so the listener then returns true when the tag
        // is read on release.
        return tag != null && !tag.isVisible();
    }

    void onClickHintView() {
        // Allows hints until every slot is revealed. Example: with a 4-letter answer mHintCount
        // goes -1 to 0, 1, 2, 3, and a fifth click does nothing.
        if (mHintCount < AppDataManager.getInstance().getCurrentAnswerLength() - 1) {
            // Points must be strictly greater than the cost. Otherwise the purchase dialog opens
            // and nothing changes.
            if (AppDataManager.getInstance().getCurrentPoint() > AppDataManager.POINT_HINT_CLICK_DECREASE) {
                mHintCount++;
                decreaseClickHintPoint();
                // The hint clears every slot and sets currentPosition to -1. The picked-tile list
                // is left as it is.
                resetHashMapAnswer();
                getNavigator().updateAnswerView();
                getNavigator().updateTitleView();
                getNavigator().addMinusHintViewAnimation();
            } else {
                getNavigator().showPurchaseDialog();
            }
        }
    }

    private void decreaseClickHintPoint() {
        long point = AppDataManager.getInstance().getCurrentPoint();
        // The caller's check keeps the points above the cost before the subtraction.
        long result = point - AppDataManager.POINT_HINT_CLICK_DECREASE;
        AppDataManager.getInstance().setCurrentPoint(result);
    }

    private void decreaseClickFreePoint() {
        long point = AppDataManager.getInstance().getCurrentPoint();
        long result = point - AppDataManager.POINT_FREE_CLICK_DECREASE;
        AppDataManager.getInstance().setCurrentPoint(result);
    }

    /***
     * Check number of character is visible but not include answerCharacter. Remove character out of answer
     */
    void onClickFreeView() {
        int characterNotIncludeAnswer = getNumberOfVisibleCharacterNotIncludeAnswer();
        // With no wrong letters left, the picked tiles that belong to the answer are restored and
        // the list cleared first, then a hint is tried, which may open the purchase dialog
        // instead.
        if (characterNotIncludeAnswer <= 0) {
            updateHintQuestionView();
            onClickHintView();
        } else {
            if (AppDataManager.getInstance().getCurrentPoint() > AppDataManager.POINT_FREE_CLICK_DECREASE) {
                decreaseClickFreePoint();
                // Removes two fewer than there are, at least one. Example: 5 wrong letters removes
                // 3, and 2 or 1 removes 1.
                characterNotIncludeAnswer = characterNotIncludeAnswer - 2;
                hideCharacterWhenClickFree(characterNotIncludeAnswer <= 0 ? 1 : characterNotIncludeAnswer);
                getNavigator().updateTitleView();
                getNavigator().addMinusHintViewAnimation();
            } else {
                getNavigator().showPurchaseDialog();
            }
        }
    }

    /**
     * Removes in index order. The tag is marked invisible at once so the next count excludes the
     * tile, while the view itself hides, and the board is redrawn, only when the 500 ms exit
     * animation ends.
     */
    private void hideCharacterWhenClickFree(int countRemove) {
        String answerCharacter = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int deleteCount = 0;
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tag = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = "" + tag.getCharacter();
            // Tiles already picked are invisible and are skipped, so a letter sitting in a slot is
            // never removed.
            if (tag.isVisible() && !answerCharacter.contains(character)) {
                updateQuestionViewAtPositionWithAnimation(i);
                deleteCount++;
            }
            // The check runs after each tile, so with fewer eligible tiles than countRemove every
            // eligible one is removed.
            if (deleteCount == countRemove) {
                break;
            }
        }
    }

    private void calculateUserResult() {
        int lvl = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(lvl + 1);
        long current = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(current + AppDataManager.POINT_ADD_RIGHT_ANSWER);
    }

    private void increaseUserLevel() {
        int lvl = AppDataManager.getInstance().getCurrentLevel();
        AppDataManager.getInstance().setCurrentLevel(lvl + 1);
    }

    private void addPointForRightAnswer() {
        // Read-then-write of the stored points. The bonus methods below follow the same pattern
        // with their own constants.
        long current = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(current + AppDataManager.POINT_ADD_RIGHT_ANSWER);
    }

    private void addPointForAdsWatch() {
        long current = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(current + AppDataManager.POINT_ADD_ADS_BONUS);
    }

    private void addPointForHintRight() {
        long current = AppDataManager.getInstance().getCurrentPoint();
        AppDataManager.getInstance().setCurrentPoint(current + AppDataManager.POINT_ADD_HINT_BONUS);
    }

    private void addUserRank() {
        long rank = AppDataManager.getInstance().getCurrentRank();
        AppDataManager.getInstance().setCurrentRank(rank + AppDataManager.RANK_USER);
    }

    private boolean isEnglishWord(Activity activity, String answer) {
        // Dictionary lookup through AppDataManager using the given activity.
        return AppDataManager.getInstance().check_for_word(activity, answer);
    }

    private boolean isRightAnswer() {
        String currentAnswer = AppDataManager.getInstance().getCurrentPost().getAnswer();
        StringBuilder stringBuilder = new StringBuilder();
        // Unlike getCurrentMapAnswerString this compares ignoring case, so "Cat" matches an answer
        // of "cat".
        for (int i = 0; i < mapAnswer.size(); i++) {
            stringBuilder.append(mapAnswer.get(i));
        }
        return stringBuilder.toString().equalsIgnoreCase(currentAnswer);
    }

    private String getCurrentMapAnswerString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mapAnswer.size(); i++) {
            stringBuilder.append(mapAnswer.get(i));
        }
        return stringBuilder.toString();
    }

    private int getNumberOfVisibleCharacterNotIncludeAnswer() {
        String answerCharacter = AppDataManager.getInstance().getCurrentPost().getAnswer();
        int count = 0;
        // A letter counts as part of the answer if it occurs there at all. An extra copy of an
        // answer letter is never counted as wrong, so it is never removed.
        for (int i = 0; i < mapQuestionView.size(); i++) {
            TagQuestion tag = (TagQuestion) mapQuestionView.get(i).getTag();
            String character = "" + tag.getCharacter();
            if (tag.isVisible() && !answerCharacter.contains(character)) {
                count++;
            }
        }
        return count;
    }

    private void addBreakAnimation(View v) {
        // 500 ms exit bounce from scale 1 to 1.1. The tile view stays visible until the animation
        // ends.
        AnimatorSet animatorSet = AnimationManager.getInstance().getBounceExitAnimationButton(v, AnimationManager.ANIMATION_TIME_500, 1, 1.1f);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.INVISIBLE);
                // The removed tile may have been the enabled one.
                updateQuestionView();
            }
        });
        animatorSet.start();
    }

    int getPositionMaskHide() {
        // Read by the navigator side, in the range 0 to 5.
        return positionMaskHide;
    }
}
