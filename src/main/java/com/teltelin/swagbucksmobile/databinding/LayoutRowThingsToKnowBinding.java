/*
 * Typed wrapper for layout_row_things_to_know, exposing its ImageView ivDot and TextView textTtk
 * as final fields. Instances come from inflate, which creates the views from the layout, or from
 * bind, which wraps a view already inflated from it. Each convenience overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that calls ViewDataBinding and
 * casts the result.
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

public abstract class LayoutRowThingsToKnowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView textTtk;

  /**
   * Saves the two looked-up views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutRowThingsToKnowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDot, TextView textTtk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.textTtk = textTtk;
  }

  public static LayoutRowThingsToKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRowThingsToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRowThingsToKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding.bind creating the binding for R.layout.layout_row_things_to_know,
    // which makes the cast hold.
    return (LayoutRowThingsToKnowBinding)bind(component, view, R.layout.layout_row_things_to_know);
  }

  @Deprecated
  @NonNull
  public static LayoutRowThingsToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return (LayoutRowThingsToKnowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_row_things_to_know, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRowThingsToKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRowThingsToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's top element are not applied.
    return (LayoutRowThingsToKnowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_row_things_to_know, null, false, component);
  }
}
