/*
 * Wraps the layout_deals_coupons_combine layout, exposing seven views as final fields. They are a
 * RecyclerView of deals and coupons, a title, a drag bar, the root LinearLayout, a merchant image
 * and name, and a special-terms container. A binding is made either by inflating the layout
 * through the static inflate methods or by bind on a view inflated elsewhere. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards. The
 * forwarding overloads pass the fixed layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutDealsCouponsCombineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allDealsCouponsRV;

  @NonNull
  public final TextView dealCouponTitle;

  /**
   * Typed as a plain View, so only View methods are available on the drag bar without a cast.
   */
  @NonNull
  public final View dragBar;

  /**
   * This field holds the root of the layout, the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView spMerchantCenterImageview;

  @NonNull
  public final TextView spMerchantNameTv;

  @NonNull
  public final LinearLayout spSpecialTermsLayout;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. The impl reorders its slots to fit; for example, slot 6 of its array becomes the first
   * argument, allDealsCouponsRV.
   */
  public LayoutDealsCouponsCombineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView allDealsCouponsRV, TextView dealCouponTitle, View dragBar,
      LinearLayout parentLayout, ImageView spMerchantCenterImageview, TextView spMerchantNameTv,
      LinearLayout spSpecialTermsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDealsCouponsRV = allDealsCouponsRV;
    this.dealCouponTitle = dealCouponTitle;
    this.dragBar = dragBar;
    this.parentLayout = parentLayout;
    this.spMerchantCenterImageview = spMerchantCenterImageview;
    this.spMerchantNameTv = spMerchantNameTv;
    this.spSpecialTermsLayout = spSpecialTermsLayout;
  }

  @NonNull
  public static LayoutDealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, so the caller must add it to a
    // view tree.
    return ViewDataBinding.<LayoutDealsCouponsCombineBinding>inflateInternal(inflater, R.layout.layout_deals_coupons_combine, null, false, component);
  }

  @NonNull
  public static LayoutDealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // tree is added to root.
    return ViewDataBinding.<LayoutDealsCouponsCombineBinding>inflateInternal(inflater, R.layout.layout_deals_coupons_combine, root, attachToRoot, component);
  }

  public static LayoutDealsCouponsCombineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealsCouponsCombineBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Returns the binding registered for this layout id, cast to this type; the view must come
    // from layout_deals_coupons_combine.
    return (LayoutDealsCouponsCombineBinding)bind(component, view, R.layout.layout_deals_coupons_combine);
  }
}
