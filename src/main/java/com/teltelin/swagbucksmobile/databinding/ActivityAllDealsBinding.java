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
 * Binding for R.layout.activity_all_deals, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityAllDealsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allDealsRV;

  @NonNull
  public final CouponDealsToolbarBinding toolbarInclude;

  public ActivityAllDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView allDealsRV, CouponDealsToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDealsRV = allDealsRV;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static ActivityAllDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllDealsBinding>inflateInternal(inflater, R.layout.activity_all_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllDealsBinding>inflateInternal(inflater, R.layout.activity_all_deals, null, false, component);
  }

  public static ActivityAllDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllDealsBinding)bind(component, view, R.layout.activity_all_deals);
  }
}
