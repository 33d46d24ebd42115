/*
 * Holds typed references to the three id'd views of the fragment_coupons layout: a TextView, a
 * WrapContentViewPager and a ScrollingPagerIndicator. It also provides the static factories that
 * create those references. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_coupons, and callers get back this type with all
 * three final fields set once by the constructor.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager;
import com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator;

public abstract class FragmentCouponsBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponsViewAll;

  @NonNull
  public final WrapContentViewPager couponsViewpager;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  /**
   * Receives views that were already found in the inflated hierarchy. _localFieldCount is how many
   * observable fields the binding watches, and the subclass passes 0.
   */
  public FragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsViewAll, WrapContentViewPager couponsViewpager,
      ScrollingPagerIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsViewAll = couponsViewAll;
    this.couponsViewpager = couponsViewpager;
    this.pageIndicator = pageIndicator;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null. A non-null root
    // supplies layout params, and when attachToRoot is true the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponsBinding>inflateInternal(inflater, R.layout.fragment_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view has no container-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponsBinding>inflateInternal(inflater, R.layout.fragment_coupons, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The layout id passed on is fragment_coupons, so the
   * view is expected to be that layout's root for the cast to hold.
   */
  public static FragmentCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponsBinding)bind(component, view, R.layout.fragment_coupons);
  }
}
