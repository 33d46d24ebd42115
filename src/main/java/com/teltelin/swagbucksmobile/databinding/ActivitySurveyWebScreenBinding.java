/*
 * Holds typed references to the survey web screen's four views: a WebView, a progress bar, a
 * LinearLayout container and a FrameLayout container. Static factories either inflate
 * activity_survey_web_screen or bind an already inflated tree. Each one reaches the base class's
 * bind or inflateInternal with that layout id, and the constructor fills the fields once.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Abstract; instances come from the bind and inflate factories below.
 */
public abstract class ActivitySurveyWebScreenBinding extends ViewDataBinding {
  @NonNull
  public final WebView dealsWebview;

  @NonNull
  public final LinearLayout fragmentDealsAllViewContainerLyt;

  @NonNull
  public final ProgressBar fragmentDealsProgressbar;

  @NonNull
  public final FrameLayout fragmentDealsVideoContainerLyt;

  /**
   * No included bindings appear among the arguments; localFieldCount is whatever the concrete
   * subclass passes to the base class.
   */
  public ActivitySurveyWebScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView dealsWebview, LinearLayout fragmentDealsAllViewContainerLyt,
      ProgressBar fragmentDealsProgressbar, FrameLayout fragmentDealsVideoContainerLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsWebview = dealsWebview;
    this.fragmentDealsAllViewContainerLyt = fragmentDealsAllViewContainerLyt;
    this.fragmentDealsProgressbar = fragmentDealsProgressbar;
    this.fragmentDealsVideoContainerLyt = fragmentDealsVideoContainerLyt;
  }

  /**
   * Uses the default component from DataBindingUtil; the view must come from
   * activity_survey_web_screen.
   */
  public static ActivitySurveyWebScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivitySurveyWebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyWebScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurveyWebScreenBinding)bind(component, view, R.layout.activity_survey_web_screen);
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyWebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySurveyWebScreenBinding)inflateInternal(inflater, R.layout.activity_survey_web_screen, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static ActivitySurveyWebScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyWebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with root null and attachToRoot false, plus an explicit
    // component.
    return (ActivitySurveyWebScreenBinding)inflateInternal(inflater, R.layout.activity_survey_web_screen, null, false, component);
  }
}
