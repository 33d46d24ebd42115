/*
 * Gives typed access to the image, text and toolbar views of the coupon-deals toolbar layout, and
 * provides static factories for R.layout.coupon_deals_toolbar. Each factory either binds an
 * existing view or inflates the layout. The overloads without a component look up
 * DataBindingUtil's default component and delegate to the ones that take a component explicitly.
 * Every route finishes in ViewDataBinding's bind or inflateInternal with this layout id, and the
 * result is cast back to this class.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class CouponDealsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView merchantCenterImageview;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the three views already located by a subclass and stores them in final fields. The local
   * field count is passed on to the base class unchanged.
   */
  public CouponDealsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView merchantCenterImageview, TextView merchantNameTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantCenterImageview = merchantCenterImageview;
    this.merchantNameTv = merchantNameTv;
    this.toolbar = toolbar;
  }

  /**
   * Binds to a view that was inflated earlier from the toolbar layout instead of inflating a new
   * one.
   */
  public static CouponDealsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponDealsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated toolbar is added to root immediately or left for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDealsToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponDealsToolbarBinding)bind(component, view, R.layout.coupon_deals_toolbar);
  }

  @Deprecated
  @NonNull
  public static CouponDealsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CouponDealsToolbarBinding)inflateInternal(inflater, R.layout.coupon_deals_toolbar, root, attachToRoot, component);
  }

  /**
   * With no parent given, the toolbar is returned detached and has no parent layout params.
   */
  @NonNull
  public static CouponDealsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDealsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CouponDealsToolbarBinding)inflateInternal(inflater, R.layout.coupon_deals_toolbar, null, false, component);
  }
}
