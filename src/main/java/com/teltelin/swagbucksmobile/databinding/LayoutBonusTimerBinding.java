/*
 * Gives typed access to the two text views of the layout_bonus_timer layout, one for a bonus
 * multiplier and one for a bonus time. A binding comes either from inflating that layout or from
 * binding a view that already holds it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload hands the fixed layout id to ViewDataBinding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutBonusTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBonusMultiplier;

  @NonNull
  public final TextView tvBonusTime;

  /**
   * Callers pass in views already found in the layout. The fields are final, so a binding keeps
   * the same two text views for its whole life.
   */
  public LayoutBonusTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBonusMultiplier, TextView tvBonusTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBonusMultiplier = tvBonusMultiplier;
    this.tvBonusTime = tvBonusTime;
  }

  @NonNull
  public static LayoutBonusTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBonusTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<LayoutBonusTimerBinding>inflateInternal(inflater, R.layout.layout_bonus_timer, null, false, component);
  }

  @NonNull
  public static LayoutBonusTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBonusTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBonusTimerBinding>inflateInternal(inflater, R.layout.layout_bonus_timer, root, attachToRoot, component);
  }

  public static LayoutBonusTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBonusTimerBinding)bind(component, view, R.layout.layout_bonus_timer);
  }
}
