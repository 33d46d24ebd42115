/*
 * Exposes the views of the item_shop_new layout: an image, two texts and their LinearLayout
 * container. It also offers static factories that either inflate that layout or bind an existing
 * view. The single-argument and parentless overloads forward to deprecated variants that take an
 * explicit component. When no component is given, they supply
 * DataBindingUtil.getDefaultComponent(). Each path finishes in the library's bind or
 * inflateInternal with R.layout.item_shop_new.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ItemShopNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bestValueIv;

  @NonNull
  public final TextView cb1Tv;

  @NonNull
  public final LinearLayout parentItem1;

  @NonNull
  public final TextView title1Tv;

  /**
   * Stores the four view references supplied by a concrete subclass; the base constructor receives
   * the component, root and observed-field count.
   */
  public ItemShopNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bestValueIv, TextView cb1Tv, LinearLayout parentItem1, TextView title1Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestValueIv = bestValueIv;
    this.cb1Tv = cb1Tv;
    this.parentItem1 = parentItem1;
    this.title1Tv = title1Tv;
  }

  /**
   * Expects a view inflated from item_shop_new; the cast in the two-argument bind depends on that.
   */
  public static ItemShopNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopNewBinding)bind(component, view, R.layout.item_shop_new);
  }

  @Deprecated
  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemShopNewBinding)ViewDataBinding.<ItemShopNewBinding>inflateInternal(inflater, R.layout.item_shop_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is not attached to any
    // container.
    return (ItemShopNewBinding)ViewDataBinding.<ItemShopNewBinding>inflateInternal(inflater, R.layout.item_shop_new, null, false, component);
  }
}
