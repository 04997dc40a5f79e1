/*
 * Plays a bounce-in animation on the given view and, when it ends, sends the navigator to the
 * intro when isFirstLaunchApp is true, or to the main screen otherwise.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.splash;

import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseViewModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class SplashViewModel extends BaseViewModel<SplashNavigator> {

    public void applyAnimation(View view, int duration){
        final AnimatorSet bounceAnimation = AnimationManager.getInstance().getBounceInAnimation(view, duration);
        
        bounceAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is read when the animation ends, not when it starts; a cancelled set
                // also reaches this callback and navigates.
                if(AppDataManager.getInstance().isFirstLaunchApp()) {
                    getNavigator().gotoIntroActivity();
                } else {
                    getNavigator().gotoMainActivity();
                }
            }
        });
        bounceAnimation.start();
    }


}
