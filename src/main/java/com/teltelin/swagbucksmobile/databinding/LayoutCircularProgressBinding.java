/*
 * Wraps the layout_circular_progress layout, exposing the project's CircularProgressBar and two
 * text views, one for the progress and one for its maximum. Views come from inflating the layout
 * through the static inflate methods, or from bind on a view inflated elsewhere. Every overload
 * without a component argument looks up DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload calls into ViewDataBinding with the fixed layout id.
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
import com.teltelin.swagbucksmobile.view.custom.CircularProgressBar;

public abstract class LayoutCircularProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressbar;

  @NonNull
  public final TextView maxProgressText;

  @NonNull
  public final TextView progressText;

  /**
   * The parameters are in alphabetical field order: progress bar, then max text, then progress
   * text. That order differs from the order the views hold in the layout, so a caller must match
   * them by name, not by position.
   */
  public LayoutCircularProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar circularProgressbar, TextView maxProgressText,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.maxProgressText = maxProgressText;
    this.progressText = progressText;
  }

  @NonNull
  public static LayoutCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, whose layout parameters are not
    // taken from any parent.
    return ViewDataBinding.<LayoutCircularProgressBinding>inflateInternal(inflater, R.layout.layout_circular_progress, null, false, component);
  }

  @NonNull
  public static LayoutCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCircularProgressBinding>inflateInternal(inflater, R.layout.layout_circular_progress, root, attachToRoot, component);
  }

  public static LayoutCircularProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircularProgressBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Returns the binding registered for this layout id, cast to this type; the view should come
    // from layout_circular_progress.
    return (LayoutCircularProgressBinding)bind(component, view, R.layout.layout_circular_progress);
  }
}
