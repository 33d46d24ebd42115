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
 * Binding for R.layout.activity_view_all_stores, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityViewAllStoresBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.view.View sideIndex;

  public ActivityViewAllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView messageText,
      android.view.View sideIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.sideIndex = sideIndex;
  }

  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllStoresBinding>inflateInternal(inflater, R.layout.activity_view_all_stores, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllStoresBinding>inflateInternal(inflater, R.layout.activity_view_all_stores, null, false, component);
  }

  public static ActivityViewAllStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewAllStoresBinding)bind(component, view, R.layout.activity_view_all_stores);
  }
}
