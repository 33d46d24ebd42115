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
 * Binding for R.layout.fragment_magic_receipts, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentMagicReceiptsBinding extends ViewDataBinding {
  @NonNull
  public final com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView capacitorWebView;

  public FragmentMagicReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView capacitorWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacitorWebView = capacitorWebView;
  }

  @NonNull
  public static FragmentMagicReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMagicReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagicReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMagicReceiptsBinding>inflateInternal(inflater, R.layout.fragment_magic_receipts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMagicReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMagicReceiptsBinding>inflateInternal(inflater, R.layout.fragment_magic_receipts, null, false, component);
  }

  public static FragmentMagicReceiptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMagicReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMagicReceiptsBinding)bind(component, view, R.layout.fragment_magic_receipts);
  }
}
