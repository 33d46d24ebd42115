package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_capacitor_full_screen, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentCapacitorFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView webView;

  public FragmentCapacitorFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding toolbarLayout,
      com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentCapacitorFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCapacitorFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCapacitorFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCapacitorFullScreenBinding>inflateInternal(inflater, R.layout.fragment_capacitor_full_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCapacitorFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCapacitorFullScreenBinding>inflateInternal(inflater, R.layout.fragment_capacitor_full_screen, null, false, component);
  }

  public static FragmentCapacitorFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapacitorFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCapacitorFullScreenBinding)bind(component, view, R.layout.fragment_capacitor_full_screen);
  }
}
