/*
 * Data-layer type that exposes exactly the PreferencesHelper accessors, adding nothing of its own.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.data;

import addictive.best.puzzle.fun.game.word.com.wordstory.data.pref.PreferencesHelper;

public interface DataManager extends PreferencesHelper {

}
