/*
 * Holds one process-wide data object that game screens reach through getInstance. Persistent
 * values are passed straight through to the PreferencesHelper from AppUtils: user name, image,
 * level, points, rank and the first-launch flag. The post list, leader list, position table and
 * two flags live only in memory and reset on process restart. Stored level and rank are combined
 * with those lists: getCurrentPost indexes listPost by level, and getCurrentLeader,
 * getPreviousLeader and isChallengeActivity search listLeader by rank, so the lists must be set
 * before those lookups find anything. check_for_word separately scans a raw dictionary resource
 * line by line.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.data;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.pref.PreferencesHelper;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Leader;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Post;
import addictive.best.puzzle.fun.game.word.com.wordstory.utils.AppUtils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppDataManager implements DataManager {
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process since it is static.
     */
    private static AppDataManager INSTANCE;
    /**
     * Backing store for every persistent value; each DataManager getter and setter here forwards
     * to it unchanged, with no caching in this class.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Table of 19 {x, y} pairs. getPosition returns this same array, so every caller shares it and
     * any change to it is seen by all of them.
     */
    private int[][] position = {{0, 0}, {1, 0}, {2, 0}, {3, 0}, {4, 0}, {3, 2}, {4, 2}, {4, 3}, {4, 4}, {5, 4}, {5, 5}, {6, 5}, {6, 6}, {5, 4}, {5, 5}, {5, 5}, {6, 5}, {6, 6}, {6, 6}};

    /**
     * In-memory flag read and written only through its accessor pair; unlike the preference-backed
     * values it is false again after a process restart.
     */
    private boolean isAnswerAnimationOnce = false;

    /**
     * In-memory flag with the same lifetime as isAnswerAnimationOnce; nothing in this class reads
     * it besides its getter.
     */
    private boolean isFightBossStart = false;

    /**
     * Starts empty, so getCurrentPost and getCurrentAnswerLength throw IndexOutOfBoundsException
     * until setListPost supplies a list long enough for the stored level.
     */
    private ArrayList<Post> listPost = new ArrayList<>();

    /**
     * Searched front to back by getCurrentLeader and getPreviousLeader, so the order the caller
     * stores decides which leader matches first.
     */
    private ArrayList<Leader> listLeader = new ArrayList<>();

    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String AD_UNIT_REWARD_ID = "YOUR_ADMOB_REWARD_AD_UNIT_ID";
    public static final int TOP_LEVEL = 11;

    /**
     * Point amounts for callers to use; none of these constants, nor RANK_USER, is read inside
     * this class.
     */
    public static final int POINT_ADD_ADS_BONUS = 60;
    public static final int POINT_ADD_HINT_BONUS = 10;
    public static final int POINT_ADD_RIGHT_ANSWER = 60;
    public static final int POINT_FREE_CLICK_DECREASE = 10;
    public static final int POINT_HINT_CLICK_DECREASE = 60;

    public static final int RANK_USER = 50;

    /**
     * Private so instances come only from getInstance, which supplies the preferences helper.
     */
    private AppDataManager(PreferencesHelper mPreferencesHelper) {
        this.mPreferencesHelper = mPreferencesHelper;
    }

    /**
     * Builds the instance with AppUtils.getAppPreferencesHelper() on the first call and returns
     * that same object afterwards, so the helper is fixed from then on.
     */
    public static AppDataManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new AppDataManager(AppUtils.getAppPreferencesHelper());
        return INSTANCE;
    }

    public ArrayList<Post> getListPost() {
        return listPost;
    }

    /**
     * Replaces the reference, not the contents; a caller still holding the list from an earlier
     * getListPost keeps seeing the old one.
     */
    public void setListPost(ArrayList<Post> listPost) {
        this.listPost = listPost;
    }

    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public String getCurrentUserImage() {
        return mPreferencesHelper.getCurrentUserImage();
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public void setCurrentUserImage(String userImage) {
        mPreferencesHelper.setCurrentUserImage(userImage);
    }

    @Override
    public int getCurrentLevel() {
        return mPreferencesHelper.getCurrentLevel();
    }

    @Override
    public long getCurrentPoint() {
        return mPreferencesHelper.getCurrentPoint();
    }

    @Override
    public void setCurrentLevel(int level) {
        mPreferencesHelper.setCurrentLevel(level);
    }

    @Override
    public void setCurrentPoint(long point) {
        mPreferencesHelper.setCurrentPoint(point);
    }

    /**
     * Uses the stored level directly as the list index. Level 1 returns listPost.get(1), so
     * element 0 is never returned. A level of 0 or below yields null, and a level at or past the
     * list size makes get throw.
     */
    public Post getCurrentPost() {
        int level = getCurrentLevel();
        if (level > 0) {
            return listPost.get(level);
        } else {
            return null;
        }
    }

    /**
     * Delegates to the current post, so with a stored level of 0 or less the null post makes this
     * call throw NullPointerException.
     */
    public int getCurrentAnswerLength() {
        return getCurrentPost().getCurrentAnswerLength();
    }

    public int[][] getPosition() {
        return position;
    }

    public boolean isAnswerAnimationOnce() {
        return isAnswerAnimationOnce;
    }

    public void setAnswerAnimationOnce(boolean answerAnimationOnce) {
        isAnswerAnimationOnce = answerAnimationOnce;
    }

    /**
     * Opens the raw dictionary resource on every call and reads it one line at a time. The first
     * line equal to word ignoring case closes the reader and returns true; end of file returns
     * false, and so does an IOException. For example, "Cat" matches a line "cat". Nothing is
     * cached, so cost grows with dictionary size.
     */
    public boolean check_for_word(Context context, String word) {
        try {
            InputStream is = context.getResources().openRawResource(R.raw.dictionary);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(isr);
            String currentWord;
            while ((currentWord = bufferedReader.readLine()) != null) {
                // Each line is compared whole, so a dictionary line with trailing spaces such as
                // "cat " does not match "cat".
                if (currentWord.toLowerCase().equalsIgnoreCase(word.toLowerCase())) {
                    bufferedReader.close();
                    return true;
                }
            }
            bufferedReader.close();
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    public ArrayList<Leader> getListLeader() {
        return listLeader;
    }

    public void setListLeader(ArrayList<Leader> listLeader) {
        this.listLeader = listLeader;
    }

    @Override
    public void setCurrentRank(long rank) {
        mPreferencesHelper.setCurrentRank(rank);
    }

    @Override
    public void setFirstLaunchApp(boolean first) {
        mPreferencesHelper.setFirstLaunchApp(first);
    }

    @Override
    public boolean isFirstLaunchApp() {
        return mPreferencesHelper.isFirstLaunchApp();
    }

    @Override
    public long getCurrentRank() {
        return mPreferencesHelper.getCurrentRank();
    }

    /**
     * Returns the first leader in list order whose rank is at least the stored rank, or null when
     * the list is null, empty or has no such leader. Example: ranks [10, 50, 100] with stored rank
     * 40 return the leader of rank 50.
     */
    public Leader getCurrentLeader() {
        if (listLeader != null && !listLeader.isEmpty()) {
            long currentRank = getCurrentRank();
            for (Leader leader : listLeader) {
                if (leader.getRank() >= currentRank) {
                    return leader;
                }
            }
        }
        return null;
    }

    /**
     * Walks the list for indexes whose rank is at least the stored rank and returns the entry just
     * before the first such index above 0. Example: ranks [10, 50, 100] and stored rank 40 match
     * at index 1, giving rank 10. With stored rank 5, index 0 matches but is passed over, then
     * index 1 matches and rank 10 is returned. Returns null if the only match is index 0 or
     * nothing matches.
     */
    public Leader getPreviousLeader() {
        if (listLeader != null && !listLeader.isEmpty()) {
            long currentRank = getCurrentRank();
            for (int i = 0; i < listLeader.size(); i++) {
                if (listLeader.get(i).getRank() >= currentRank) {
                    if (i >= 1) {
                        return listLeader.get(i - 1);
                    }
                }
            }
        }
        return null;
    }

    public boolean isFightBossStart() {
        return isFightBossStart;
    }

    public void setFightBossStart(boolean fightBossStart) {
        isFightBossStart = fightBossStart;
    }

    /**
     * True only when the leader from getCurrentLeader has exactly the stored rank; when
     * getCurrentLeader returns null, the getRank call throws NullPointerException.
     */
    public boolean isChallengeActivity() {
        if (getCurrentLeader().getRank() == getCurrentRank()) {
            return true;
        } else {
            return false;
        }
    }
}
