/*
 * Gives typed access to the views of the fragment_stores layout: a main container, a title, a
 * "view all" text, a pager and its page indicator. Callers get an instance in one of two ways.
 * They can inflate the layout through an inflate overload, or wrap an already inflated view with
 * bind. Both routes end in the data binding library's inflateInternal or bind with
 * R.layout.fragment_stores, so the layout id is fixed here. Overloads without a component argument
 * fill it in with DataBindingUtil.getDefaultComponent(). The view fields are final and are
 * assigned once, in the constructor that the concrete subclass calls after locating the views.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager;
import com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator;

public abstract class FragmentStoresBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView merchantsViewAll;

  @NonNull
  public final WrapContentViewPager merchantsViewpager;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final TextView title;

  /**
   * Takes view references already found by the subclass; _localFieldCount tells the base class how
   * many observable fields it must watch.
   */
  public FragmentStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMain, TextView merchantsViewAll,
      WrapContentViewPager merchantsViewpager, ScrollingPagerIndicator pageIndicator,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.merchantsViewAll = merchantsViewAll;
    this.merchantsViewpager = merchantsViewpager;
    this.pageIndicator = pageIndicator;
    this.title = title;
  }

  public static FragmentStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves R.layout.fragment_stores to a FragmentStoresBinding
    // subclass; a view inflated from a different layout would not produce this type.
    return (FragmentStoresBinding)bind(component, view, R.layout.fragment_stores);
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStoresBinding)ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return (FragmentStoresBinding)ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, null, false, component);
  }
}
