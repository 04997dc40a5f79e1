/*
 * Abstract binding for the activity_challenge layout. It holds final references to the layout's
 * views that have ids, plus two bindable variables: a ChallengeActivityModel and the
 * isCongratulation flag. The static inflate and bind methods pass R.layout.activity_challenge to
 * DataBindingUtil, which builds a concrete subclass such as ActivityChallengeBindingImpl and hands
 * the found views to this constructor. Callers read the view fields directly and set variables
 * through the abstract setters, whose concrete versions decide what gets rebound.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.databinding;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.fight.ChallengeActivityModel;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextView;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontTextViewOutLine;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityChallengeBinding extends ViewDataBinding {

    /**
     * Last value given to setIsCongratulation; the concrete binding reads it to show or hide the
     * congratulation views.
     */
    @Bindable
    protected boolean mIsCongratulation;


    /**
     * Each view field is assigned once in the constructor and then points into the inflated
     * activity_challenge hierarchy for the binding's lifetime.
     */
    @NonNull
    public final View fourClue;


    @NonNull
    public final LinearLayout layoutAnswer;


    @NonNull
    public final LinearLayout layoutQuestion;


    @NonNull
    public final View layoutTitle;


    @NonNull
    public final FontTextViewOutLine txtCountdown;


    @NonNull
    public final FontTextView txtTitleFight;


    @NonNull
    public final View viewCongrat;


    @NonNull
    public final View viewFight;


    @NonNull
    public final KonfettiView viewKonfetti;


    @NonNull
    public final View viewLegal;


    @NonNull
    public final RelativeLayout viewMinusPoint;


    @NonNull
    public final View viewNotLegal;

    /**
     * Holds the model given to setViewModelChallenge; may be null, as getViewModelChallenge
     * allows.
     */
    @Bindable
    protected ChallengeActivityModel mViewModelChallenge;

    /**
     * _localFieldCount tells the base class how many observable objects it tracks;
     * ActivityChallengeBindingImpl passes 0 and then the views in this exact parameter order.
     */
    protected ActivityChallengeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View fourClue
        , LinearLayout layoutAnswer
        , LinearLayout layoutQuestion
        , View layoutTitle
        , FontTextViewOutLine txtCountdown
        , FontTextView txtTitleFight
        , View viewCongrat
        , View viewFight
        , KonfettiView viewKonfetti
        , View viewLegal
        , RelativeLayout viewMinusPoint
        , View viewNotLegal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourClue = fourClue;
        this.layoutAnswer = layoutAnswer;
        this.layoutQuestion = layoutQuestion;
        this.layoutTitle = layoutTitle;
        this.txtCountdown = txtCountdown;
        this.txtTitleFight = txtTitleFight;
        this.viewCongrat = viewCongrat;
        this.viewFight = viewFight;
        this.viewKonfetti = viewKonfetti;
        this.viewLegal = viewLegal;
        this.viewMinusPoint = viewMinusPoint;
        this.viewNotLegal = viewNotLegal;
    }

    /**
     * The concrete subclass decides whether and how a new flag value triggers a rebind.
     */
    public abstract void setIsCongratulation(boolean IsCongratulation);

    public boolean getIsCongratulation() {
        return mIsCongratulation;
    }




    public abstract void setViewModelChallenge(@Nullable ChallengeActivityModel ViewModelChallenge);

    @Nullable
    public ChallengeActivityModel getViewModelChallenge() {
        return mViewModelChallenge;
    }


    /**
     * Uses the default binding component; with attachToRoot false the new view is not added to
     * root, though root can still supply its layout params.
     */
    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChallengeBinding>inflate(inflater, R.layout.activity_challenge, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new root view gets no layout params from a container.
     */
    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChallengeBinding>inflate(inflater, R.layout.activity_challenge, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view; the cast succeeds only if the view came from
     * activity_challenge.
     */
    public static ActivityChallengeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChallengeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChallengeBinding)bind(bindingComponent, view, R.layout.activity_challenge);
    }
}
