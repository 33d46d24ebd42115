/*
 * Gives typed access to the views of R.layout.activity_merchant_details and the static methods
 * that create or attach that access. A caller either inflates the layout with an inflate overload
 * or wraps an already inflated view with bind. Both routes end in ViewDataBinding, which builds
 * the binding object registered for that layout id and returns it cast to this type. Each view
 * reference arrives once through the constructor and stays in a public final field, so the set of
 * views is fixed for the life of the binding. Five of the fields hold bindings of included layouts
 * rather than plain views.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltelin.swagbucksmobile.R;

/**
 * Abstract, so instances come from the static inflate and bind methods, which return the subclass
 * that ViewDataBinding creates for this layout id.
 */
public abstract class ActivityMerchantDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appToolbar;

  @NonNull
  public final ImageView backBg;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final LinearLayout centerLogoLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView favBg;

  @NonNull
  public final FrameLayout frameLayoutCoupon;

  @NonNull
  public final FrameLayout frameLayoutDeal;

  @NonNull
  public final CollapsingToolbarLayout homeCollapseToolbar;

  @NonNull
  public final ImageView hover;

  @NonNull
  public final ImageView ivNextIcon;

  /**
   * Binding of an included layout; the views inside that layout are reached through this object's
   * own fields, not through fields of this class.
   */
  @NonNull
  public final LayoutActivateBonusBottomsheetBinding layoutActivateBonus;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout llActivateBanner;

  @NonNull
  public final LinearLayout llActivateShopBonus10;

  @NonNull
  public final LinearLayout llExpires;

  @NonNull
  public final ImageView merchantCenterImageview;

  @NonNull
  public final ImageView merchantImage;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final ImageView merchantToolbarImageview;

  @NonNull
  public final TextView merchantToolbarNameTv;

  /**
   * Also a nested binding of an included layout, reached the same way as layoutActivateBonus.
   */
  @NonNull
  public final LayoutNoCouponsDealsBinding noDealCouponsLayout;

  @NonNull
  public final LinearLayout onlineSpecial1Ll;

  @NonNull
  public final TextView onlineSpecial1Tv;

  @NonNull
  public final LinearLayout onlineSpecial2Ll;

  @NonNull
  public final TextView onlineSpecial2Tv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final TextView saleFormatTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shopNowBtn;

  @NonNull
  public final TextView specialTermDescription;

  @NonNull
  public final TextView specialTermTitle;

  @NonNull
  public final LinearLayout specialTermsLayout;

  /**
   * splayout, swagcodeLayout and termsBottomsheetLayout are nested bindings of included layouts
   * too, not views.
   */
  @NonNull
  public final LayoutOnlineSpecialTermsBinding splayout;

  @NonNull
  public final LayoutMerchantSwagcodeBinding swagcodeLayout;

  @NonNull
  public final LayoutTermsBottomsheetBinding termsBottomsheetLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed only as View, like viewGrey, so only base View operations are available on it without a
   * cast.
   */
  @NonNull
  public final View toolBarDivider;

  @NonNull
  public final TextView tvActivateBanner;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView uptoTv;

  @NonNull
  public final View viewGrey;

  /**
   * The first three parameters go to ViewDataBinding: the binding component, the root view and the
   * number of observable local fields. The rest are stored in declaration order without checks.
   * Many neighbouring parameters share a type, such as backBg, backIv and favBg as ImageView, so a
   * swapped argument still compiles but points the field at the wrong view.
   */
  public ActivityMerchantDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appToolbar, ImageView backBg,
      RelativeLayout backBtnLayout, ImageView backIv, TextView bonusTv,
      LinearLayout centerLogoLayout, CoordinatorLayout coordinatorLayout, ImageView favBg,
      FrameLayout frameLayoutCoupon, FrameLayout frameLayoutDeal,
      CollapsingToolbarLayout homeCollapseToolbar, ImageView hover, ImageView ivNextIcon,
      LayoutActivateBonusBottomsheetBinding layoutActivateBonus, ImageView likeIv,
      LinearLayout llActivateBanner, LinearLayout llActivateShopBonus10, LinearLayout llExpires,
      ImageView merchantCenterImageview, ImageView merchantImage, TextView merchantNameTv,
      ImageView merchantToolbarImageview, TextView merchantToolbarNameTv,
      LayoutNoCouponsDealsBinding noDealCouponsLayout, LinearLayout onlineSpecial1Ll,
      TextView onlineSpecial1Tv, LinearLayout onlineSpecial2Ll, TextView onlineSpecial2Tv,
      LinearLayout parentLayout, TextView percentageTv, TextView saleFormatTv,
      NestedScrollView scrollView, TextView shopNowBtn, TextView specialTermDescription,
      TextView specialTermTitle, LinearLayout specialTermsLayout,
      LayoutOnlineSpecialTermsBinding splayout, LayoutMerchantSwagcodeBinding swagcodeLayout,
      LayoutTermsBottomsheetBinding termsBottomsheetLayout, Toolbar toolBar, View toolBarDivider,
      TextView tvActivateBanner, TextView tvExpire, TextView uptoTv, View viewGrey) {
    // The base class keeps the root view, which getRoot() later returns, together with the
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.backBg = backBg;
    this.backBtnLayout = backBtnLayout;
    this.backIv = backIv;
    this.bonusTv = bonusTv;
    this.centerLogoLayout = centerLogoLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.favBg = favBg;
    this.frameLayoutCoupon = frameLayoutCoupon;
    this.frameLayoutDeal = frameLayoutDeal;
    this.homeCollapseToolbar = homeCollapseToolbar;
    this.hover = hover;
    this.ivNextIcon = ivNextIcon;
    this.layoutActivateBonus = layoutActivateBonus;
    this.likeIv = likeIv;
    this.llActivateBanner = llActivateBanner;
    this.llActivateShopBonus10 = llActivateShopBonus10;
    this.llExpires = llExpires;
    this.merchantCenterImageview = merchantCenterImageview;
    this.merchantImage = merchantImage;
    this.merchantNameTv = merchantNameTv;
    this.merchantToolbarImageview = merchantToolbarImageview;
    this.merchantToolbarNameTv = merchantToolbarNameTv;
    this.noDealCouponsLayout = noDealCouponsLayout;
    this.onlineSpecial1Ll = onlineSpecial1Ll;
    this.onlineSpecial1Tv = onlineSpecial1Tv;
    this.onlineSpecial2Ll = onlineSpecial2Ll;
    this.onlineSpecial2Tv = onlineSpecial2Tv;
    this.parentLayout = parentLayout;
    this.percentageTv = percentageTv;
    this.saleFormatTv = saleFormatTv;
    this.scrollView = scrollView;
    this.shopNowBtn = shopNowBtn;
    this.specialTermDescription = specialTermDescription;
    this.specialTermTitle = specialTermTitle;
    this.specialTermsLayout = specialTermsLayout;
    this.splayout = splayout;
    this.swagcodeLayout = swagcodeLayout;
    this.termsBottomsheetLayout = termsBottomsheetLayout;
    this.toolBar = toolBar;
    this.toolBarDivider = toolBarDivider;
    this.tvActivateBanner = tvActivateBanner;
    this.tvExpire = tvExpire;
    this.uptoTv = uptoTv;
    this.viewGrey = viewGrey;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload.
   * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and attachToRoot false, so
   * the inflated tree is detached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument on inflateInternal fixes the return type, so no cast is needed
   * here, unlike in bind.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantDetailsBinding>inflateInternal(inflater, R.layout.activity_merchant_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantDetailsBinding>inflateInternal(inflater, R.layout.activity_merchant_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMerchantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns a ViewDataBinding, so the cast holds
    // only when that layout id resolves to a subclass of this type.
    return (ActivityMerchantDetailsBinding)bind(component, view, R.layout.activity_merchant_details);
  }
}
