/*
 * Gives typed access to the four views of R.layout.layout_no_survey: two ImageViews, a TextView
 * and the ConstraintLayout notSurveyLayout. A caller gets an instance either by inflating the
 * layout with one of the inflate overloads or by wrapping an already inflated view with bind. Each
 * overload without a component argument forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(), and that one hands the layout id to ViewDataBinding and
 * casts the result to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutNoSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ImageView noSurveysImageView;

  @NonNull
  public final ConstraintLayout notSurveyLayout;

  @NonNull
  public final TextView textNoSurveys;

  /**
   * Only stores the views it is given. _localFieldCount is the number of observable fields the
   * subclass watches, and it goes unchanged to ViewDataBinding.
   */
  public LayoutNoSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossIcon, ImageView noSurveysImageView, ConstraintLayout notSurveyLayout,
      TextView textNoSurveys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossIcon = crossIcon;
    this.noSurveysImageView = noSurveysImageView;
    this.notSurveyLayout = notSurveyLayout;
    this.textNoSurveys = textNoSurveys;
  }

  public static LayoutNoSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is given R.layout.layout_no_survey and builds
    // the binding class for that layout.
    return (LayoutNoSurveyBinding)bind(component, view, R.layout.layout_no_survey);
  }

  @Deprecated
  @NonNull
  public static LayoutNoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With it false, root only supplies
    // layout parameters.
    return (LayoutNoSurveyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_survey, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the caller must add it
    // to a parent itself.
    return (LayoutNoSurveyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_survey, null, false, component);
  }
}
