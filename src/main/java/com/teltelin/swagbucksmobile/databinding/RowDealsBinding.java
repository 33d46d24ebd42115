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
 * Binding for R.layout.row_deals, with the views of that layout that the app's code reaches.
 */
public abstract class RowDealsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView expTv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.Button claimButton;

  public RowDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView expTv,
      android.widget.TextView titleTv,
      android.widget.Button claimButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expTv = expTv;
    this.titleTv = titleTv;
    this.claimButton = claimButton;
  }

  @NonNull
  public static RowDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDealsBinding>inflateInternal(inflater, R.layout.row_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDealsBinding>inflateInternal(inflater, R.layout.row_deals, null, false, component);
  }

  public static RowDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowDealsBinding)bind(component, view, R.layout.row_deals);
  }
}
