/*
 * Exposes the single ViewPager of the view_alert_coach_mark layout through a typed binding. The
 * inflate overloads create the layout, with or without a parent, and the bind overloads wrap a
 * root view that was already inflated. Each shorter overload adds the default binding component
 * and forwards.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewAlertCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager introViewPager;

  /**
   * Keeps the pager found by the concrete subclass; the local field count tells the base class how
   * many observed fields to track.
   */
  public ViewAlertCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager introViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introViewPager = introViewPager;
  }

  @NonNull
  public static ViewAlertCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it only supplies layout parameters.
    return ViewDataBinding.<ViewAlertCoachMarkBinding>inflateInternal(inflater, R.layout.view_alert_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAlertCoachMarkBinding>inflateInternal(inflater, R.layout.view_alert_coach_mark, null, false, component);
  }

  public static ViewAlertCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by this layout's id, and the result is cast to this
    // type.
    return (ViewAlertCoachMarkBinding)bind(component, view, R.layout.view_alert_coach_mark);
  }
}
