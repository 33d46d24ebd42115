/*
 * Abstract typed holder for the fragment_answer_main layout, exposing twenty-three final
 * references. Four of them are nested bindings of included layouts: bonus timer, no-survey,
 * not-verified and survey-blocked. The rest are plain views, among them two RecyclerViews, a
 * SwipeRefreshLayout, a ProgressBar and five TextViews. A concrete subclass resolves every
 * reference and passes it to the constructor. The static inflate and bind factories create or
 * attach a binding for R.layout.fragment_answer_main, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentAnswerMainBinding extends ViewDataBinding {

    /**
     * Arguments must match the subclass's call exactly; several share a type (five LinearLayouts,
     * five TextViews, two RecyclerViews, two RelativeLayouts), so a swapped pair would still
     * compile but bind the wrong view.
     */
    public FragmentAnswerMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBinding SurveyBonus
    , android.widget.RelativeLayout answerLayout
    , androidx.recyclerview.widget.RecyclerView answerRecyclerView
    , android.widget.ImageView arrowIv
    , android.widget.RelativeLayout bottomSheet
    , android.view.View expendLayer
    , android.widget.LinearLayout headerBonus
    , android.widget.LinearLayout layoutFirstSurvey
    , android.widget.LinearLayout llCollapseView
    , android.widget.LinearLayout llTabs
    , com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBinding noSurveyLayout
    , com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBinding noVerifiedLayout
    , android.widget.ProgressBar progressBar
    , androidx.recyclerview.widget.RecyclerView rvSurvey
    , android.view.View shadow
    , com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBinding surveyBlockedLayout
    , android.widget.LinearLayout swagbucksEarned
    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    , android.widget.TextView tabFeatured
    , android.widget.TextView tabSB
    , android.widget.TextView tabTime
    , android.widget.TextView textEarnMoreSB
    , android.widget.TextView textViewSurveyResponse
    ) {
        // _localFieldCount tells the superclass how many observable fields to track; the subclass
        // passes one per nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.SurveyBonus = SurveyBonus;
        this.answerLayout = answerLayout;
        this.answerRecyclerView = answerRecyclerView;
        this.arrowIv = arrowIv;
        this.bottomSheet = bottomSheet;
        this.expendLayer = expendLayer;
        this.headerBonus = headerBonus;
        this.layoutFirstSurvey = layoutFirstSurvey;
        this.llCollapseView = llCollapseView;
        this.llTabs = llTabs;
        this.noSurveyLayout = noSurveyLayout;
        this.noVerifiedLayout = noVerifiedLayout;
        this.progressBar = progressBar;
        this.rvSurvey = rvSurvey;
        this.shadow = shadow;
        this.surveyBlockedLayout = surveyBlockedLayout;
        this.swagbucksEarned = swagbucksEarned;
        this.swipeRefresh = swipeRefresh;
        this.tabFeatured = tabFeatured;
        this.tabSB = tabSB;
        this.tabTime = tabTime;
        this.textEarnMoreSB = textEarnMoreSB;
        this.textViewSurveyResponse = textViewSurveyResponse;
    }
    @NonNull
    public final com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBinding SurveyBonus;
    @NonNull
    public final android.widget.RelativeLayout answerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView answerRecyclerView;
    @NonNull
    public final android.widget.ImageView arrowIv;
    @NonNull
    public final android.widget.RelativeLayout bottomSheet;
    @NonNull
    public final android.view.View expendLayer;
    @NonNull
    public final android.widget.LinearLayout headerBonus;
    @NonNull
    public final android.widget.LinearLayout layoutFirstSurvey;
    @NonNull
    public final android.widget.LinearLayout llCollapseView;
    @NonNull
    public final android.widget.LinearLayout llTabs;
    @NonNull
    public final com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBinding noSurveyLayout;
    @NonNull
    public final com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBinding noVerifiedLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSurvey;
    @NonNull
    public final android.view.View shadow;
    @NonNull
    public final com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBinding surveyBlockedLayout;
    @NonNull
    public final android.widget.LinearLayout swagbucksEarned;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tabFeatured;
    @NonNull
    public final android.widget.TextView tabSB;
    @NonNull
    public final android.widget.TextView tabTime;
    @NonNull
    public final android.widget.TextView textEarnMoreSB;
    @NonNull
    public final android.widget.TextView textViewSurveyResponse;

    @NonNull
    public static FragmentAnswerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, and DataBindingUtil picks the binding class
        // registered for its id; the cast holds only if that class extends this one.
        return (FragmentAnswerMainBinding)ViewDataBinding.inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_answer_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAnswerMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached view without parent-derived layout params.
        return (FragmentAnswerMainBinding)ViewDataBinding.inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_answer_main, null, false, component);
    }
    public static FragmentAnswerMainBinding bind(@NonNull android.view.View view) {
        // Wraps views already inflated from fragment_answer_main instead of inflating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAnswerMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding class bind builds for the view.
        return (FragmentAnswerMainBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_answer_main);
    }


}
