/*
 * Provides typed access to the item_merchants_viewpager layout, which holds two parallel item
 * blocks. Each block has a LinearLayout container, a title text, a second text and an image, and a
 * divider view sits between them. Callers obtain the binding through static inflate or bind
 * overloads. These forward, with DataBindingUtil.getDefaultComponent() when no component is given,
 * to bind or inflateInternal with R.layout.item_merchants_viewpager. The constructor assigns all
 * nine final view fields once, from references found by a concrete subclass.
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

public abstract class ItemMerchantsViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bestValueIv;

  @NonNull
  public final ImageView bestValueIv2;

  @NonNull
  public final TextView cb1Tv;

  @NonNull
  public final TextView cb2Tv;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout parentItem1;

  @NonNull
  public final LinearLayout parentItem2;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  /**
   * Nine views arrive in a fixed parameter order. The subclass must pass them in the same order as
   * declared here, or fields such as cb1Tv and cb2Tv will be swapped.
   */
  public ItemMerchantsViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bestValueIv, ImageView bestValueIv2, TextView cb1Tv,
      TextView cb2Tv, View divider, LinearLayout parentItem1, LinearLayout parentItem2,
      TextView title1Tv, TextView title2Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestValueIv = bestValueIv;
    this.bestValueIv2 = bestValueIv2;
    this.cb1Tv = cb1Tv;
    this.cb2Tv = cb2Tv;
    this.divider = divider;
    this.parentItem1 = parentItem1;
    this.parentItem2 = parentItem2;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
  }

  public static ItemMerchantsViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchantsViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only when the view was inflated from item_merchants_viewpager; any other
    // layout makes the cast fail.
    return (ItemMerchantsViewpagerBinding)bind(component, view, R.layout.item_merchants_viewpager);
  }

  @Deprecated
  @NonNull
  public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMerchantsViewpagerBinding)ViewDataBinding.<ItemMerchantsViewpagerBinding>inflateInternal(inflater, R.layout.item_merchants_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return (ItemMerchantsViewpagerBinding)ViewDataBinding.<ItemMerchantsViewpagerBinding>inflateInternal(inflater, R.layout.item_merchants_viewpager, null, false, component);
  }
}
