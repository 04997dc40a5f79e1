/*
 * Contract for reading and writing the player's persistent profile and progress: name, image,
 * level, points, rank and first-launch flag. AppPreferencesHelper backs it with SharedPreferences,
 * and DataManager extends it.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.data.pref;

public interface PreferencesHelper {
    String getCurrentUserName();

    String getCurrentUserImage();

    void setCurrentUserName(String userName);

    void setCurrentUserImage(String userImage);

    int getCurrentLevel();

    long getCurrentPoint();

    void setCurrentLevel(int level);

    void setCurrentPoint(long point);

    void setCurrentRank(long rank);

    void setFirstLaunchApp(boolean first);

    boolean isFirstLaunchApp();

    long getCurrentRank();
}
