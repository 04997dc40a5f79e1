/*
 * Turns layout resource ids and root-view tags into binding objects for nine activity layouts, and
 * turns binding variable ids into names. getDataBinder maps a resource id to a local index from 1
 * to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries that layout's
 * expected "layout/<name>_0" tag and builds the matching binding class. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup, whose numbers equal the BR constants. collectDependencies adds the base-adapters
 * library mapper alongside this one.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory;

import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityChallengeBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityMainBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityPlayBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityPlayIntroBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRankBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRewardBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRewardIntroBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivitySplashBindingImpl;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityUserBindingImpl;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPLAY = 3;

  private static final int LAYOUT_ACTIVITYPLAYINTRO = 4;

  private static final int LAYOUT_ACTIVITYRANK = 5;

  private static final int LAYOUT_ACTIVITYREWARD = 6;

  private static final int LAYOUT_ACTIVITYREWARDINTRO = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYUSER = 9;

  /**
   * Keyed by R.layout id with a local index as the value; the static block fills all nine entries
   * before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_play_intro, LAYOUT_ACTIVITYPLAYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_reward, LAYOUT_ACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_reward_intro, LAYOUT_ACTIVITYREWARDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not registered here yields 0, skips the whole block and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts tag their root view; a view without a tag cannot be matched to a layout
      // variant and is rejected with an exception rather than a null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHALLENGE: {
          // The tag must equal this exact string; a registered layout with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_challenge_0".equals(tag)) {
            return new ActivityChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYINTRO: {
          if ("layout/activity_play_intro_0".equals(tag)) {
            return new ActivityPlayIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARD: {
          if ("layout/activity_reward_0".equals(tag)) {
            return new ActivityRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDINTRO: {
          if ("layout/activity_reward_intro_0".equals(tag)) {
            return new ActivityRewardIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; for a registered layout, a missing tag throws
      // and every other case reaches return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both come back as 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag such as "layout/other_0" returns 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 10, so the result can be
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper instance is created on every call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each key equals the BR constant of the same name, for example 5 for viewModel and 7 for
   * isCongratulation; adding a BR id needs a matching entry here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModelPlay");
      sKeys.put(2, "viewModelRewardIntro");
      sKeys.put(3, "viewModelUser");
      sKeys.put(4, "viewModelRank");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "viewModelReward");
      sKeys.put(7, "isCongratulation");
      sKeys.put(8, "viewModelChallenge");
      sKeys.put(9, "viewModelSplash");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: it maps each expected root tag to its R.layout
   * id, for getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_challenge_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_challenge);
      sKeys.put("layout/activity_main_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_main);
      sKeys.put("layout/activity_play_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_play);
      sKeys.put("layout/activity_play_intro_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_play_intro);
      sKeys.put("layout/activity_rank_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_rank);
      sKeys.put("layout/activity_reward_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_reward);
      sKeys.put("layout/activity_reward_intro_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_reward_intro);
      sKeys.put("layout/activity_splash_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_splash);
      sKeys.put("layout/activity_user_0", addictive.best.puzzle.fun.game.word.com.wordstory.R.layout.activity_user);
    }
  }
}
