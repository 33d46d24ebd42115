/*
 * Exposes the six views of the survey-blocked layout: a support button, a scroll container, an
 * image and three text views. It also provides the factories that create this binding. The inflate
 * overloads without a component fill in the default binding component and delegate to their
 * deprecated counterparts. Those call ViewDataBinding.inflateInternal with the layout resource,
 * and bind wraps a view that already exists. The constructor stores each view once, and every
 * field is final, so the references never change after creation.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutSurveyBlockedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCustomerSupport;

  @NonNull
  public final ScrollView noSurveyLayout;

  @NonNull
  public final ImageView noSurveysImageView;

  @NonNull
  public final TextView textNoSurveys;

  @NonNull
  public final TextView textSurveyBlockMsg;

  @NonNull
  public final TextView textWasMistake;

  /**
   * Parameter order must match the order in which the concrete subclass passes its casts; for
   * example, the Button comes first and the three TextViews come last.
   */
  public LayoutSurveyBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCustomerSupport, ScrollView noSurveyLayout, ImageView noSurveysImageView,
      TextView textNoSurveys, TextView textSurveyBlockMsg, TextView textWasMistake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomerSupport = btnCustomerSupport;
    this.noSurveyLayout = noSurveyLayout;
    this.noSurveysImageView = noSurveysImageView;
    this.textNoSurveys = textNoSurveys;
    this.textSurveyBlockMsg = textSurveyBlockMsg;
    this.textWasMistake = textWasMistake;
  }

  @NonNull
  public static LayoutSurveyBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSurveyBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, or only against it when attachToRoot is false, and returns
    // the binding that ViewDataBinding built for it.
    return ViewDataBinding.<LayoutSurveyBlockedBinding>inflateInternal(inflater, R.layout.layout_survey_blocked, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSurveyBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSurveyBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment produce a standalone view tree for the caller to place.
    return ViewDataBinding.<LayoutSurveyBlockedBinding>inflateInternal(inflater, R.layout.layout_survey_blocked, null, false, component);
  }

  public static LayoutSurveyBlockedBinding bind(@NonNull View view) {
    // Forwards with the default component. The view should be the top of a survey-blocked layout,
    // or the cast in the next overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSurveyBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding class by layout id, and the result is narrowed to this
    // type.
    return (LayoutSurveyBlockedBinding)bind(component, view, R.layout.layout_survey_blocked);
  }
}
