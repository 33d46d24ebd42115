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
 * Binding for R.layout.row_home_shop, with the views of that layout that the app's code reaches.
 */
public abstract class RowHomeShopBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View merchantThumbImg;

  @NonNull
  public final android.view.View shopCard;

  @NonNull
  public final android.view.View merchantFavImg;

  @NonNull
  public final android.view.View merchantDetailsTxt;

  @NonNull
  public final android.view.View merchantSbTxt;

  public RowHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View merchantThumbImg,
      android.view.View shopCard,
      android.view.View merchantFavImg,
      android.view.View merchantDetailsTxt,
      android.view.View merchantSbTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantThumbImg = merchantThumbImg;
    this.shopCard = shopCard;
    this.merchantFavImg = merchantFavImg;
    this.merchantDetailsTxt = merchantDetailsTxt;
    this.merchantSbTxt = merchantSbTxt;
  }

  @NonNull
  public static RowHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeShopBinding>inflateInternal(inflater, R.layout.row_home_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHomeShopBinding>inflateInternal(inflater, R.layout.row_home_shop, null, false, component);
  }

  public static RowHomeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowHomeShopBinding)bind(component, view, R.layout.row_home_shop);
  }
}
