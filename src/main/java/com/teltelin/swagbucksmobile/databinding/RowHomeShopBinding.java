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
  public final android.widget.ImageView merchantThumbImg;

  @NonNull
  public final android.widget.LinearLayout shopCard;

  @NonNull
  public final android.widget.ImageView merchantFavImg;

  @NonNull
  public final android.widget.TextView merchantDetailsTxt;

  @NonNull
  public final android.widget.TextView merchantSbTxt;

  public RowHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView merchantThumbImg,
      android.widget.LinearLayout shopCard,
      android.widget.ImageView merchantFavImg,
      android.widget.TextView merchantDetailsTxt,
      android.widget.TextView merchantSbTxt) {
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
