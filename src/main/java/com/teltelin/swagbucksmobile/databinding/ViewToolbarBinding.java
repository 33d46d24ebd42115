/*
 * Exposes the toolbar layout's header logo, title text, Toolbar widget and an extra plain View as
 * typed final fields. It offers static ways to get the binding by inflating R.layout.view_toolbar
 * or by binding a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the forms that take one, and those forms call into
 * ViewDataBinding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sbHeaderLogo;

  @NonNull
  public final TextView sbTitleWebview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View toolbarExtraView;

  /**
   * A subclass supplies the four views after locating them, and they stay fixed for the binding's
   * life.
   */
  public ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sbHeaderLogo, TextView sbTitleWebview, Toolbar toolbar, View toolbarExtraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbHeaderLogo = sbHeaderLogo;
    this.sbTitleWebview = sbTitleWebview;
    this.toolbar = toolbar;
    this.toolbarExtraView = toolbarExtraView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; the inflated toolbar is
    // returned unattached.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to create for the view; the
    // result is cast to this type.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
