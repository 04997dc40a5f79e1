/*
 * Stores the user's name, image, level, points, rank and first-launch flag in one private
 * SharedPreferences file whose name the caller passes in. Each getter returns a fixed default when
 * its key is absent. Each setter writes one key with apply(), which updates the in-memory values
 * at once and saves to disk in the background. A read right after a write therefore already sees
 * the new value.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferencesHelper implements PreferencesHelper {
    /**
     * Key strings under which each value is saved; changing one leaves values already stored under
     * the old key unreachable.
     */
    private static final String PREF_USER_NAME = "PREF_USER_NAME";
    private static final String PREF_USER_IMAGE = "PREF_USER_IMAGE";
    private static final String PREF_LEVEL_ACCESS_TOKEN = "PREF_LEVEL_ACCESS_TOKEN";
    private static final String PREF_POINT_ACCESS_TOKEN = "PREF_POINT_ACCESS_TOKEN";
    private static final String PREF_RANK_ACCESS_TOKEN = "PREF_RANK_ACCESS_TOKEN";
    private static final String PREF_FIRST_LAUNCH = "PREF_FIRST_LAUNCH";

    private final SharedPreferences mPrefs;

    /**
     * MODE_PRIVATE limits the file to this app; helpers built with the same file name read and
     * write the same stored values.
     */
    public AppPreferencesHelper(Context context,String prefFileName){
        mPrefs = context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE);
    }

    @Override
    public String getCurrentUserName() {
        return mPrefs.getString(PREF_USER_NAME,"USER");
    }

    @Override
    public String getCurrentUserImage() {
        return mPrefs.getString(PREF_USER_IMAGE,"IMAGE");
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPrefs.edit().putString(PREF_USER_NAME,userName).apply();
    }

    @Override
    public void setCurrentUserImage(String userImage) {
        mPrefs.edit().putString(PREF_USER_IMAGE,userImage).apply();
    }

    @Override
    public int getCurrentLevel() {
        // A fresh install starts at level 1, which AppDataManager.getCurrentPost uses as list
        // index 1.
        return mPrefs.getInt(PREF_LEVEL_ACCESS_TOKEN,1);
    }

    @Override
    public long getCurrentPoint() {
        // Starting balance is 100 points when nothing is stored yet.
        return mPrefs.getLong(PREF_POINT_ACCESS_TOKEN,100);
    }

    @Override
    public void setCurrentLevel(int level) {
        mPrefs.edit().putInt(PREF_LEVEL_ACCESS_TOKEN,level).apply();
    }

    @Override
    public void setCurrentPoint(long point) {
        mPrefs.edit().putLong(PREF_POINT_ACCESS_TOKEN,point).apply();
    }

    @Override
    public void setCurrentRank(long rank) {
        mPrefs.edit().putLong(PREF_RANK_ACCESS_TOKEN,rank).apply();
    }

    @Override
    public void setFirstLaunchApp(boolean first) {
        mPrefs.edit().putBoolean(PREF_FIRST_LAUNCH,first).apply();
    }

    @Override
    public boolean isFirstLaunchApp() {
        // Reports true until a false value has been stored through setFirstLaunchApp.
        return mPrefs.getBoolean(PREF_FIRST_LAUNCH,true);
    }

    @Override
    public long getCurrentRank() {
        // Rank defaults to 100 when none has been saved.
        return mPrefs.getLong(PREF_RANK_ACCESS_TOKEN,100);
    }
}
