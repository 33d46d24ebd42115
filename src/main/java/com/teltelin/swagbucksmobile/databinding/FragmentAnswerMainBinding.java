package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_answer_main, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentAnswerMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout answerLayout;

  @NonNull
  public final android.view.View bottomSheet;

  @NonNull
  public final android.widget.LinearLayout llTabs;

  @NonNull
  public final android.widget.LinearLayout noSurveyLayout;

  @NonNull
  public final android.widget.LinearLayout layoutFirstSurvey;

  @NonNull
  public final android.widget.LinearLayout surveyBlockedLayout;

  @NonNull
  public final android.view.View headerBonus;

  @NonNull
  public final android.widget.TextView textEarnMoreSB;

  @NonNull
  public final android.widget.LinearLayout llCollapseView;

  @NonNull
  public final android.view.View expendLayer;

  @NonNull
  public final android.view.View answerRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSurvey;

  @NonNull
  public final android.view.View tabFeatured;

  @NonNull
  public final android.view.View tabSB;

  @NonNull
  public final android.view.View tabTime;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final android.widget.LinearLayout noVerifiedLayout;

  @NonNull
  public final android.view.View swagbucksEarned;

  @NonNull
  public final android.widget.TextView textViewSurveyResponse;

  public FragmentAnswerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout answerLayout,
      android.view.View bottomSheet,
      android.widget.LinearLayout llTabs,
      android.widget.LinearLayout noSurveyLayout,
      android.widget.LinearLayout layoutFirstSurvey,
      android.widget.LinearLayout surveyBlockedLayout,
      android.view.View headerBonus,
      android.widget.TextView textEarnMoreSB,
      android.widget.LinearLayout llCollapseView,
      android.view.View expendLayer,
      android.view.View answerRecyclerView,
      androidx.recyclerview.widget.RecyclerView rvSurvey,
      android.view.View tabFeatured,
      android.view.View tabSB,
      android.view.View tabTime,
      android.widget.ProgressBar progressBar,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      android.view.View shadow,
      android.widget.LinearLayout noVerifiedLayout,
      android.view.View swagbucksEarned,
      android.widget.TextView textViewSurveyResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.bottomSheet = bottomSheet;
    this.llTabs = llTabs;
    this.noSurveyLayout = noSurveyLayout;
    this.layoutFirstSurvey = layoutFirstSurvey;
    this.surveyBlockedLayout = surveyBlockedLayout;
    this.headerBonus = headerBonus;
    this.textEarnMoreSB = textEarnMoreSB;
    this.llCollapseView = llCollapseView;
    this.expendLayer = expendLayer;
    this.answerRecyclerView = answerRecyclerView;
    this.rvSurvey = rvSurvey;
    this.tabFeatured = tabFeatured;
    this.tabSB = tabSB;
    this.tabTime = tabTime;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.shadow = shadow;
    this.noVerifiedLayout = noVerifiedLayout;
    this.swagbucksEarned = swagbucksEarned;
    this.textViewSurveyResponse = textViewSurveyResponse;
  }

  @NonNull
  public static FragmentAnswerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnswerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerMainBinding>inflateInternal(inflater, R.layout.fragment_answer_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerMainBinding>inflateInternal(inflater, R.layout.fragment_answer_main, null, false, component);
  }

  public static FragmentAnswerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerMainBinding)bind(component, view, R.layout.fragment_answer_main);
  }
}
