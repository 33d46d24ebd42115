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
 * Binding for R.layout.row_select_nearby_store, with the views of that layout that the app's code reaches.
 */
public abstract class RowSelectNearbyStoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView shopName;

  @NonNull
  public final android.widget.TextView shopAddress;

  @NonNull
  public final android.widget.TextView shopCity;

  @NonNull
  public final android.widget.ImageView storeImageIv;

  public RowSelectNearbyStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView shopName,
      android.widget.TextView shopAddress,
      android.widget.TextView shopCity,
      android.widget.ImageView storeImageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopName = shopName;
    this.shopAddress = shopAddress;
    this.shopCity = shopCity;
    this.storeImageIv = storeImageIv;
  }

  @NonNull
  public static RowSelectNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSelectNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSelectNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectNearbyStoreBinding>inflateInternal(inflater, R.layout.row_select_nearby_store, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSelectNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectNearbyStoreBinding>inflateInternal(inflater, R.layout.row_select_nearby_store, null, false, component);
  }

  public static RowSelectNearbyStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectNearbyStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectNearbyStoreBinding)bind(component, view, R.layout.row_select_nearby_store);
  }
}
