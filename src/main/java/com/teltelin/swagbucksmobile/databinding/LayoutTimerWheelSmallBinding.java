/*
 * Exposes the ProgressWheel of the small timer wheel layout and offers static ways to get a
 * binding, by inflating R.layout.layout_timer_wheel_small or by binding a view that is already
 * inflated. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated overloads that take a component. Those overloads pass this layout id to
 * inflateInternal or to the base bind, which returns the subclass that fills in the view through
 * the constructor.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;

public abstract class LayoutTimerWheelSmallBinding extends ViewDataBinding {

  /**
   * Keeps the view located by the subclass; the count of observed local fields goes straight to
   * ViewDataBinding.
   */
  public LayoutTimerWheelSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWheel timerProgressSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerProgressSmall = timerProgressSmall;
  }

  @NonNull
  public final ProgressWheel timerProgressSmall;

  /**
   * Uses the default component; root must be inflated from layout_timer_wheel_small, since that
   * layout id is what the lookup receives.
   */
  public static LayoutTimerWheelSmallBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimerWheelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimerWheelSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the view is returned detached and without
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimerWheelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path as the four-argument overload, with the parent and attach choice fixed to null and
    // false.
    return ViewDataBinding.<LayoutTimerWheelSmallBinding>inflateInternal(inflater, R.layout.layout_timer_wheel_small, null, false,
      bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutTimerWheelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutTimerWheelSmallBinding>inflateInternal(inflater, R.layout.layout_timer_wheel_small, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static LayoutTimerWheelSmallBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast succeeds when root came from layout_timer_wheel_small, the layout id passed to the
    // base bind.
    return (LayoutTimerWheelSmallBinding)bind(bindingComponent, root, R.layout.layout_timer_wheel_small);
  }
}
