package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.custom.CircularProgressBar;

/**
 * Binding for layout_bonus_goal_timer, exposing the one custom circular progress bar.
 */
public abstract class LayoutBonusGoalTimerBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressbar;

  public LayoutBonusGoalTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar circularProgressbar) {
    // Base setup precedes storing the progress bar so the root is known first.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
  }

  @NonNull
  public static LayoutBonusGoalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, matching the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bonus_goal_timer, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutBonusGoalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBonusGoalTimerBinding>inflateInternal(inflater, R.layout.layout_bonus_goal_timer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusGoalTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bonus_goal_timer, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutBonusGoalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent; the caller attaches it.
    return ViewDataBinding.<LayoutBonusGoalTimerBinding>inflateInternal(inflater, R.layout.layout_bonus_goal_timer, null, false, component);
  }

  public static LayoutBonusGoalTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBonusGoalTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_bonus_goal_timer.
    return (LayoutBonusGoalTimerBinding)bind(component, view, R.layout.layout_bonus_goal_timer);
  }
}
