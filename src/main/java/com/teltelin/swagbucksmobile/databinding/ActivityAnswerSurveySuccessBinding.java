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
 * Binding for R.layout.activity_answer_survey_success, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityAnswerSurveySuccessBinding extends ViewDataBinding {

  /** The reward message part (SurveySuccessFragment's success screen). */
  @NonNull
  public final SuccessLayoutBinding successLayout;

  /** The "offers to try next" part, shown instead of the reward message for code -212. */
  @NonNull
  public final DiscoverLayoutBinding discoverLayout;

  public ActivityAnswerSurveySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successLayout = new SuccessLayoutBinding(_root.findViewById(R.id.successLayout));
    this.discoverLayout = new DiscoverLayoutBinding(_root.findViewById(R.id.discoverLayout));
  }

  /** The views of the successLayout part. */
  public static final class SuccessLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.LinearLayout successContainer;
    @NonNull public final android.widget.TextView sbTV;
    @NonNull public final View surveyCompletedView;
    @NonNull public final View closeButton;
    @NonNull public final View answerMoreButton;

    SuccessLayoutBinding(@NonNull View rootView) {
      this.rootView = rootView;
      this.successContainer = rootView.findViewById(R.id.successContainer);
      this.sbTV = rootView.findViewById(R.id.sbTV);
      this.surveyCompletedView = rootView.findViewById(R.id.surveyCompletedView);
      this.closeButton = rootView.findViewById(R.id.closeButton);
      this.answerMoreButton = rootView.findViewById(R.id.answerMoreButton);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  /** The views of the discoverLayout part. */
  public static final class DiscoverLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.LinearLayout discoverContainer;
    @NonNull public final android.widget.TextView textView2;
    @NonNull public final androidx.recyclerview.widget.RecyclerView offersRecyclerView;
    @NonNull public final View finishButton;
    @NonNull public final View noThanksButton;

    DiscoverLayoutBinding(@NonNull View rootView) {
      this.rootView = rootView;
      this.discoverContainer = rootView.findViewById(R.id.discoverContainer);
      this.textView2 = rootView.findViewById(R.id.textView2);
      this.offersRecyclerView = rootView.findViewById(R.id.offersRecyclerView);
      this.finishButton = rootView.findViewById(R.id.finishButton);
      this.noThanksButton = rootView.findViewById(R.id.noThanksButton);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }

  @NonNull
  public static ActivityAnswerSurveySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerSurveySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerSurveySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerSurveySuccessBinding>inflateInternal(inflater, R.layout.activity_answer_survey_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerSurveySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerSurveySuccessBinding>inflateInternal(inflater, R.layout.activity_answer_survey_success, null, false, component);
  }

  public static ActivityAnswerSurveySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerSurveySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnswerSurveySuccessBinding)bind(component, view, R.layout.activity_answer_survey_success);
  }
}
