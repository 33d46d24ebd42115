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
 * Binding for R.layout.activity_celebration, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityCelebrationBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.Button answerMoreBtn;

  @NonNull
  public final android.widget.ImageView crossIcon;

  @NonNull
  public final android.widget.TextView sbTV;

  @NonNull
  public final android.widget.LinearLayout surveyCelebration;

  public ActivityCelebrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button answerMoreBtn, android.widget.ImageView crossIcon,
      android.widget.TextView sbTV, android.widget.LinearLayout surveyCelebration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerMoreBtn = answerMoreBtn;
    this.crossIcon = crossIcon;
    this.sbTV = sbTV;
    this.surveyCelebration = surveyCelebration;
  }

  @NonNull
  public static ActivityCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCelebrationBinding>inflateInternal(inflater, R.layout.activity_celebration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCelebrationBinding>inflateInternal(inflater, R.layout.activity_celebration, null, false, component);
  }

  public static ActivityCelebrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCelebrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCelebrationBinding)bind(component, view, R.layout.activity_celebration);
  }
}
