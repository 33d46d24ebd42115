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
 * Binding for R.layout.fragment_daily_goal_streak_bottom_sheet, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentDailyGoalStreakBottomSheetBinding extends ViewDataBinding {

  public FragmentDailyGoalStreakBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDailyGoalStreakBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyGoalStreakBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyGoalStreakBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyGoalStreakBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_daily_goal_streak_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDailyGoalStreakBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyGoalStreakBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_daily_goal_streak_bottom_sheet, null, false, component);
  }

  public static FragmentDailyGoalStreakBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyGoalStreakBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDailyGoalStreakBottomSheetBinding)bind(component, view, R.layout.fragment_daily_goal_streak_bottom_sheet);
  }
}
