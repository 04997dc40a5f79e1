/*
 * Builds Android property animations for views. Most methods put several ObjectAnimators in an
 * AnimatorSet that runs them together over the given duration. They return the set unstarted, so
 * the caller starts it and can attach listeners first. applyAnimationChangeColor starts its
 * animator at once, and getVibrateAnimation returns a view Animation loaded from a resource. The
 * slide methods read the parent's and the view's current size and position when the set is built,
 * so the views must already be laid out inside a ViewGroup parent. One shared instance comes from
 * getInstance, and the only state it holds is that instance.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.animation;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationManager {

  /**
   * Created lazily by the first getInstance call and kept for the life of the process.
   */
  private static AnimationManager INSTANCE;

  /*Animation time constants */
  public static final int ANIMATION_TIME_100 = 100;
  /**
   * Values are milliseconds, the unit the duration arguments below are passed to setDuration in.
   */
  public static final int ANIMATION_TIME_300 = 300;
  public static final int ANIMATION_TIME_500 = 500;
  public static final int ANIMATION_TIME_800 = 800;
  public static final int ANIMATION_TIME_1000 = 1000;
  public static final int ANIMATION_TIME_1500 = 1500;
  public static final int ANIMATION_TIME_2000 = 2000;
  public static final int ANIMATION_TIME_3000 = 3000;
  public static final int ANIMATION_TIME_5000 = 5000;

  /*Animation relative value constants */
  public static final float HALF = 0.5f;
  public static final float ONE = 1f;

  /**
   * Private so that getInstance is the only way to get an instance.
   */
  private AnimationManager() {}

  public static AnimationManager getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new AnimationManager();
    }

    return INSTANCE;
  }

  /**
   * Scales both axes from initialScale to finalScale, for example 0.5 to 1 over 300 ms. Alpha is
   * held at 1, so a view left transparent by an earlier fade shows fully.
   */
  public AnimatorSet getZoomInAnimation(View view, int time, float initialScale, float finalScale) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", initialScale, finalScale),
            ObjectAnimator.ofFloat(view, "scaleY", initialScale, finalScale),
            ObjectAnimator.ofFloat(view, "alpha", 1, 1)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * Built the same way as getZoomInAnimation; the argument order alone decides whether the view
   * grows or shrinks, for example 1 to 0.5.
   */
  public AnimatorSet getZoomOutAnimation(View view, int time, float initialScale, float finalScale) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", initialScale, finalScale),
            ObjectAnimator.ofFloat(view, "scaleY", initialScale, finalScale),
            ObjectAnimator.ofFloat(view, "alpha", 1, 1)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * Keyframes are spread evenly over the duration. Over 300 ms, scale passes 0.3, 1.3, 0.8 and 1
   * at 0, 100, 200 and 300 ms, overshooting before it settles, while alpha reaches 1 within the
   * first third.
   */
  public AnimatorSet getBounceInAnimation(View view, int time) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f),
        ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.3f, 0.8f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.3f, 0.8f, 1f)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * Same overshoot-and-settle scale path, but it starts from full size and leaves alpha alone, for
   * a view that is already visible.
   */
  public AnimatorSet getBounceInButtonAnimation(View view, int time) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 0.8f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 0.8f, 1f)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * Goes out to finalScale and back to initialScale within one duration.
   */
  public AnimatorSet getBounceInAnimationButton(View view, int time, float initialScale, float finalScale) {
    // With three keyframes the peak lands at half the duration, for example at 250 ms of a 500 ms
    // run. Alpha is pinned at 1 throughout.
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 1f),
            ObjectAnimator.ofFloat(view, "scaleX", initialScale, finalScale, initialScale),
            ObjectAnimator.ofFloat(view, "scaleY", initialScale, finalScale, initialScale)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * The third keyframe takes scale and alpha to 0, so the view ends invisible but is not hidden or
   * removed; callers must reset scale and alpha before showing it again.
   */
  public AnimatorSet getBounceExitAnimationButton(View view, int time, float initialScale, float finalScale) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 0f),
            ObjectAnimator.ofFloat(view, "scaleX", initialScale, finalScale, 0f),
            ObjectAnimator.ofFloat(view, "scaleY", initialScale, finalScale, 0f)
    );
    set.setDuration(time);
    return set;
  }

  /**
   * The duration argument replaces whatever duration the vibrate resource sets, and each call
   * loads a fresh Animation.
   */
  public Animation getVibrateAnimation(Context context, int animationTimeSpan) {
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.vibrate);
    animation.setDuration(animationTimeSpan);
    return animation;
  }

  /**
   * Starts immediately and returns nothing, so no listener can be attached. The "backgroundColor"
   * property goes through the view's setBackgroundColor, and ArgbEvaluator blends each colour
   * channel separately.
   */
  public void applyAnimationChangeColor(View view, int colorFrom, int colorTo, int timeSpan) {
    ObjectAnimator colorAnimation = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);
    colorAnimation.setDuration(timeSpan);
    colorAnimation.start();
  }

  /**
   * The view grows to 1.3 times its size while its background blends between two fixed ARGB
   * values; it keeps the final scale and colour when the set ends.
   */
  public AnimatorSet getZoomOutAndColorAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f),
            ObjectAnimator.ofFloat(view, "alpha", 1f, 1f),
            ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), 0x00FFFFFF, 0xFF03A9F4)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * Offsets are in pixels. With five keyframes over 400 ms, each step takes 100 ms. X and Y
   * alternate out of phase, so the view zigzags diagonally, and it ends at translationY -5 rather
   * than at rest.
   */
  public AnimatorSet getBounceAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "translationY", -5, 0, -5, 0, -5),
            ObjectAnimator.ofFloat(view, "translationX", 0, -5, 0, -5, 0)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * The same zigzag with a 10-pixel reach and seven keyframes, so it makes more swings in a given
   * duration.
   */
  public AnimatorSet getBounceAnimationOverLeader(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "translationY", -10, 0, -10, 0, -10, 0, -10),
            ObjectAnimator.ofFloat(view, "translationX", 0, -10, 0, -10, 0, -10, 0)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * The drop is a quarter of the current height using integer division, for example 200 px gives
   * 50 px; an unmeasured view of height 0 only fades.
   */
  public AnimatorSet getFadeOutDownAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight() / 4)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * deltaY is the distance from the view's top to the parent's bottom edge, for example 1920 -
   * 1500 = 420 px. The parent must be a ViewGroup.
   */
  public AnimatorSet getSlideOutDownAnimation(View view, int animationTimeSpan) {
    ViewGroup parentView = (ViewGroup)view.getParent();
    int deltaY = parentView.getHeight() - view.getTop();
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(view, "translationY", 0, deltaY)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * Both scale and alpha reach their midpoint keyframe at half time, 0.3 and 0, so the view is
   * already invisible while it shrinks to 0.
   */
  public AnimatorSet getZoomOutExitAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 0f),
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f, 0f),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f, 0f)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * Only the vertical scale grows, from 0.3 to 1, while the width stays at full size and alpha
   * fades in.
   */
  public AnimatorSet getZoomInExitAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1f),
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * A single animator is wrapped in a set so the caller gets the same AnimatorSet type as from the
   * other methods.
   */
  public AnimatorSet getFadeOutExitAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * deltaX is the parent's width minus the view's left edge, for example 1080 - 200 = 880. The
   * view starts 880 px left of its place and slides in while it fades in.
   */
  public AnimatorSet getSlideInLeftAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    ViewGroup parentView = (ViewGroup)view.getParent();
    int deltaX = parentView.getWidth() - view.getLeft();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view, "translationX", -deltaX, 0)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * Uses the same distance as getSlideInLeftAnimation but starts to the right, at +deltaX.
   */
  public AnimatorSet getSlideInRightAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    ViewGroup parentView = (ViewGroup)view.getParent();
    int deltaX = parentView.getWidth() - view.getLeft();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view, "translationX", deltaX, 0)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * Starts shifted down by the distance from the view's top to its parent's bottom, then rises
   * into place while it fades in.
   */
  public AnimatorSet getSlideInUpAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();

    ViewGroup parentView = (ViewGroup)view.getParent();
    int deltaY = parentView.getHeight() - view.getTop();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view, "translationY", deltaY, 0)
    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * view1 enters from the left and view2 from the right, each over a distance taken from its own
   * parent's width, so the two views can have different parents.
   */
  public AnimatorSet getSlideInFightAnimation(View view1, View view2, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();

    ViewGroup parentView1 = (ViewGroup)view1.getParent();
    int deltaX1 = parentView1.getWidth() - view1.getLeft();
    ViewGroup parentView2 = (ViewGroup)view2.getParent();
    int deltaX2 = parentView2.getWidth() - view2.getLeft();
    set.playTogether(
            ObjectAnimator.ofFloat(view1, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view1, "translationX", -deltaX1, 0),
            ObjectAnimator.ofFloat(view2, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view2, "translationX", deltaX2, 0)

    );
    set.setDuration(animationTimeSpan);
    return set;
  }


  /**
   * The reverse of getSlideInFightAnimation, with an extra third view that only fades out in
   * place; all five animators share one duration.
   */
  public AnimatorSet getSlideOutFightAnimation(View view, View view1, View view2, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();

    ViewGroup parentView1 = (ViewGroup)view1.getParent();
    int deltaX1 = parentView1.getWidth() - view1.getLeft();
    ViewGroup parentView2 = (ViewGroup)view2.getParent();
    int deltaX2 = parentView2.getWidth() - view2.getLeft();
    set.playTogether(
            ObjectAnimator.ofFloat(view1, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(view1, "translationX", 0, -deltaX1),
            ObjectAnimator.ofFloat(view2, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(view2, "translationX", 0, deltaX2),
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

    );
    set.setDuration(animationTimeSpan);
    return set;
  }

  /**
   * Moves up by the view's full current height while it fades, so an unmeasured view only fades.
   */
  public AnimatorSet getFadeoutUpAnimation(View view, int animationTimeSpan) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(view, "translationY", 0, -view.getHeight())
    );
    set.setDuration(animationTimeSpan);
    return set;
  }
}
