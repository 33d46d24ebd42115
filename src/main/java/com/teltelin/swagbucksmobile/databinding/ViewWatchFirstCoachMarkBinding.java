/*
 * Exposes the cancel image and the continue button of the view_watch_first_coach_mark layout as
 * public fields, and offers static ways to inflate or bind that layout. Each inflate or bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload hands the layout id to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewWatchFirstCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * The views arrive already found; _localFieldCount is forwarded to ViewDataBinding, and the Impl
   * passes 0 because it observes no fields.
   */
  public ViewWatchFirstCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  public static ViewWatchFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the inflated view is added to root only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<ViewWatchFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_watch_first_coach_mark, root, attachToRoot, component);
  }

  public static ViewWatchFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<ViewWatchFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_watch_first_coach_mark, null, false, component);
  }

  public static ViewWatchFirstCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchFirstCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the view_watch_first_coach_mark layout id, so the cast holds only for a
    // view inflated from that layout.
    return (ViewWatchFirstCoachMarkBinding)bind(component, view, R.layout.view_watch_first_coach_mark);
  }
}
