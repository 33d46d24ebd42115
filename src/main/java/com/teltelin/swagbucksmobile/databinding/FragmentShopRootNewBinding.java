/*
 * Holds typed references to the views of fragment_shop_root_new: a LinearLayout root container, a
 * FrameLayout, a TabLayout and a CustomViewPager. Instances come from static inflate or bind
 * factories. Every overload funnels into inflateInternal or bind with
 * R.layout.fragment_shop_root_new. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() on. A subclass locates the views and hands them to the
 * constructor, which assigns the final fields once.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.CustomViewPager;

public abstract class FragmentShopRootNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout shopRoot;

  @NonNull
  public final CustomViewPager shopTabsViewpager;

  @NonNull
  public final TabLayout tabs;

  /**
   * The parameter order is fixed: the subclass must pass cardView, shopRoot, shopTabsViewpager and
   * tabs in exactly this sequence, or the fields will hold the wrong views.
   */
  public FragmentShopRootNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, LinearLayout shopRoot, CustomViewPager shopTabsViewpager,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.shopRoot = shopRoot;
    this.shopTabsViewpager = shopTabsViewpager;
    this.tabs = tabs;
  }

  public static FragmentShopRootNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopRootNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type, which holds only if the view was inflated from
    // fragment_shop_root_new.
    return (FragmentShopRootNewBinding)bind(component, view, R.layout.fragment_shop_root_new);
  }

  @Deprecated
  @NonNull
  public static FragmentShopRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShopRootNewBinding)ViewDataBinding.<FragmentShopRootNewBinding>inflateInternal(inflater, R.layout.fragment_shop_root_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopRootNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless, unattached inflation; the caller is responsible for placing the root view.
    return (FragmentShopRootNewBinding)ViewDataBinding.<FragmentShopRootNewBinding>inflateInternal(inflater, R.layout.fragment_shop_root_new, null, false, component);
  }
}
