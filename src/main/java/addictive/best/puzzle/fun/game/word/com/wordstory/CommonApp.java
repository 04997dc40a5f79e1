/*
 * Initialises Rs with the application context once, when the application process is created.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import addictive.best.puzzle.fun.game.word.com.wordstory.widget.Rs;

import android.app.Application;

public class CommonApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Rs.init(getApplicationContext());
  }
}
