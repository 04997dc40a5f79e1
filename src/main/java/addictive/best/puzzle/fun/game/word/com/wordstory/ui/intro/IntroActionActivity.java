package addictive.best.puzzle.fun.game.word.com.wordstory.ui.intro;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.Objects;

/**
 * Hosts the three intro steps in frame_intro, starting with IntroFragmentActionFirst; each step
 * replaces itself with the next.
 */
public class IntroActionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(R.layout.activity_intro_action);
        // A restored activity already holds its current step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_intro, new IntroFragmentActionFirst())
                    .commit();
        }
    }
}
