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
 * Binding for R.layout.fragment_base_capacitor, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentBaseCapacitorBinding extends ViewDataBinding {
  @NonNull
  public final com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView capacitorWebView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentBaseCapacitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView capacitorWebView,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacitorWebView = capacitorWebView;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentBaseCapacitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseCapacitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCapacitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseCapacitorBinding>inflateInternal(inflater, R.layout.fragment_base_capacitor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCapacitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseCapacitorBinding>inflateInternal(inflater, R.layout.fragment_base_capacitor, null, false, component);
  }

  public static FragmentBaseCapacitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseCapacitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseCapacitorBinding)bind(component, view, R.layout.fragment_base_capacitor);
  }
}
