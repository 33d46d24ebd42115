/*
 * Gives typed access to four views of the layout_no_survey_profile layout and offers static
 * factories that either wrap an already inflated view or inflate the layout anew. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload passes R.layout.layout_no_survey_profile to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type. A subclass supplies
 * the views through the constructor, which only stores them.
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

public abstract class LayoutNoSurveyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView noSurveysImageView;

  @NonNull
  public final ConstraintLayout notSurveyLayout;

  @NonNull
  public final TextView textNoSurveys;

  public LayoutNoSurveyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView noSurveysImageView, ConstraintLayout notSurveyLayout,
      TextView textNoSurveys) {
    // The component, root and _localFieldCount go to the base class unchanged; the four views are
    // stored afterwards and, being final, cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.noSurveysImageView = noSurveysImageView;
    this.notSurveyLayout = notSurveyLayout;
    this.textNoSurveys = textNoSurveys;
  }

  public static LayoutNoSurveyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoSurveyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoSurveyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoSurveyProfileBinding)bind(component, view, R.layout.layout_no_survey_profile);
  }

  @Deprecated
  @NonNull
  public static LayoutNoSurveyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false the parent only
    // lends layout parameters, and the caller must add the returned root itself.
    return (LayoutNoSurveyProfileBinding)inflateInternal(inflater, R.layout.layout_no_survey_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoSurveyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoSurveyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return (LayoutNoSurveyProfileBinding)inflateInternal(inflater, R.layout.layout_no_survey_profile, null, false, component);
  }
}
