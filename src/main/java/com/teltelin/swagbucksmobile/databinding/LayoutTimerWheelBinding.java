/*
 * Exposes the single ProgressWheel of the timer wheel layout and offers static ways to get a
 * binding, either by inflating R.layout.layout_timer_wheel or by binding a view that was already
 * inflated. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take a component explicitly. Those overloads call inflateInternal or
 * the base bind with this layout id, which yields the concrete subclass that supplies the view to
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

public abstract class LayoutTimerWheelBinding extends ViewDataBinding {

  /**
   * Stores the view located by the subclass; the count of observed local fields is passed through
   * to ViewDataBinding.
   */
  public LayoutTimerWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWheel timerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerProgress = timerProgress;
  }

  @NonNull
  public final ProgressWheel timerProgress;

  /**
   * Delegates with the default component; root must come from layout_timer_wheel, because that
   * layout id is passed on to the base bind.
   */
  public static LayoutTimerWheelBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimerWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned view is detached and gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutTimerWheelBinding>inflateInternal(inflater, R.layout.layout_timer_wheel, null, false,
      bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutTimerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutTimerWheelBinding>inflateInternal(inflater, R.layout.layout_timer_wheel, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static LayoutTimerWheelBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast holds when root was inflated from layout_timer_wheel, since that layout id is what
    // the base bind receives.
    return (LayoutTimerWheelBinding)bind(bindingComponent, root, R.layout.layout_timer_wheel);
  }
}
