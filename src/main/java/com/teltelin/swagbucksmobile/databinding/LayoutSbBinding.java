/*
 * Typed access to the two TextViews of layout_sb, sbAmountTv and tvSbOrPoint. The inflate
 * overloads create the views from the layout, and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated ones,
 * which call ViewDataBinding with R.layout.layout_sb and cast the result to this type.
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

public abstract class LayoutSbBinding extends ViewDataBinding {
  @NonNull
  public final TextView sbAmountTv;

  @NonNull
  public final TextView tvSbOrPoint;

  /**
   * Both views are TextViews, so a subclass that swaps the two arguments would still compile but
   * bind the wrong views.
   */
  public LayoutSbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sbAmountTv, TextView tvSbOrPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAmountTv = sbAmountTv;
    this.tvSbOrPoint = tvSbOrPoint;
  }

  public static LayoutSbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given to ViewDataBinding.bind selects the binding for
    // layout_sb.
    return (LayoutSbBinding)bind(component, view, R.layout.layout_sb);
  }

  @Deprecated
  @NonNull
  public static LayoutSbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. Otherwise root only supplies its layout
    // parameters.
    return (LayoutSbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_sb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without its top-level
    // layout parameters.
    return (LayoutSbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_sb, null, false, component);
  }
}
