package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.view_elevate_toolbar, with the views of that layout that the app's code reaches.
 */
public abstract class ViewElevateToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sbHeaderLogo;

  @NonNull
  public final TextView sbTitleWebview;

  @NonNull
  public final Toolbar toolbar;

  public ViewElevateToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sbHeaderLogo, TextView sbTitleWebview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbHeaderLogo = sbHeaderLogo;
    this.sbTitleWebview = sbTitleWebview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ViewElevateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewElevateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewElevateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewElevateToolbarBinding>inflateInternal(inflater, R.layout.view_elevate_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewElevateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewElevateToolbarBinding>inflateInternal(inflater, R.layout.view_elevate_toolbar, null, false, component);
  }

  public static ViewElevateToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewElevateToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewElevateToolbarBinding)bind(component, view, R.layout.view_elevate_toolbar);
  }
}
