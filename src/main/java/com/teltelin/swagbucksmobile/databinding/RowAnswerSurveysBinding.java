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
 * Binding for R.layout.row_answer_surveys, with the views of that layout that the app's code reaches.
 */
public abstract class RowAnswerSurveysBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sbAmount;

  @NonNull
  public final android.widget.TextView surveyNameTv;

  @NonNull
  public final android.widget.TextView surveyTimeTv;

  @NonNull
  public final android.widget.LinearLayout surveyRootCV;

  @NonNull
  public final android.view.View surveyNode;

  @NonNull
  public final android.widget.ImageView featuredImage;

  @NonNull
  public final android.widget.TextView sbBonusAmount;

  public RowAnswerSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sbAmount,
      android.widget.TextView surveyNameTv,
      android.widget.TextView surveyTimeTv,
      android.widget.LinearLayout surveyRootCV,
      android.view.View surveyNode,
      android.widget.ImageView featuredImage,
      android.widget.TextView sbBonusAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAmount = sbAmount;
    this.surveyNameTv = surveyNameTv;
    this.surveyTimeTv = surveyTimeTv;
    this.surveyRootCV = surveyRootCV;
    this.surveyNode = surveyNode;
    this.featuredImage = featuredImage;
    this.sbBonusAmount = sbBonusAmount;
  }

  @NonNull
  public static RowAnswerSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAnswerSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAnswerSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAnswerSurveysBinding>inflateInternal(inflater, R.layout.row_answer_surveys, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowAnswerSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAnswerSurveysBinding>inflateInternal(inflater, R.layout.row_answer_surveys, null, false, component);
  }

  public static RowAnswerSurveysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAnswerSurveysBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAnswerSurveysBinding)bind(component, view, R.layout.row_answer_surveys);
  }
}
