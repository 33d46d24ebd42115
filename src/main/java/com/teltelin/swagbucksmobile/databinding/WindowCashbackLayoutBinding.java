/*
 * Wraps the window_cashback_layout layout, exposing its icon ImageView and its message TextView as
 * public fields, and offers static ways to inflate or bind it. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent() to their component-taking counterparts.
 * Those pass the layout id to ViewDataBinding to obtain the concrete binding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class WindowCashbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCashback;

  @NonNull
  public final TextView msg;

  /**
   * Stores the two views handed in by the concrete binding and forwards the local field count to
   * ViewDataBinding.
   */
  public WindowCashbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCashback, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCashback = iconCashback;
    this.msg = msg;
  }

  public static WindowCashbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCashbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true, as with LayoutInflater; root
    // may be null.
    return ViewDataBinding.<WindowCashbackLayoutBinding>inflateInternal(inflater, R.layout.window_cashback_layout, root, attachToRoot, component);
  }

  public static WindowCashbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCashbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<WindowCashbackLayoutBinding>inflateInternal(inflater, R.layout.window_cashback_layout, null, false, component);
  }

  public static WindowCashbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCashbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from window_cashback_layout, because the lookup goes
    // by that layout id.
    return (WindowCashbackLayoutBinding)bind(component, view, R.layout.window_cashback_layout);
  }
}
