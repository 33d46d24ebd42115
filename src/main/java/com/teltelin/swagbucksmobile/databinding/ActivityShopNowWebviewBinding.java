/*
 * Holds typed references to the views of the shop-now web screen layout, and offers static
 * factories that either inflate that layout or bind an existing view tree to it. Every factory
 * ends in the base class's bind or inflateInternal with the same layout resource. The concrete
 * subclass built there fills the fields once, in the constructor. Two fields, dealCouponlayout and
 * splayout, are bindings of included layouts rather than plain views, so they give nested access
 * to the views inside those includes.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Abstract; ActivityShopNowWebviewBindingImpl supplies the view lookup and the dirty-flag logic,
 * and callers get instances through bind or inflate.
 */
public abstract class ActivityShopNowWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding of an included layout, not a view; its own fields reach the views inside that include.
   */
  @NonNull
  public final LayoutDealsCouponsCombineBinding dealCouponlayout;

  @NonNull
  public final TextView dealsCountTv;

  @NonNull
  public final RelativeLayout dealsRl;

  @NonNull
  public final WebView dealsWebview;

  @NonNull
  public final ProgressBar fragmentDealsProgressbar;

  @NonNull
  public final ImageView hover;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final TextView shopCashTv;

  @NonNull
  public final TextView shopTitleTv;

  @NonNull
  public final LayoutOnlineSpecialTermsBinding splayout;

  @NonNull
  public final ImageView webBackIcon;

  @NonNull
  public final ImageView webForwardIcon;

  @NonNull
  public final ImageView webInfoIcon;

  @NonNull
  public final ImageView webRefreshButton;

  /**
   * localFieldCount tells the base class how many observable slots to track, and the subclass
   * passes 2, one for each included binding. Each view argument is stored unchanged in a final
   * field, so the references stay fixed for the life of the binding.
   */
  public ActivityShopNowWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, CoordinatorLayout coordinatorLayout,
      LayoutDealsCouponsCombineBinding dealCouponlayout, TextView dealsCountTv, RelativeLayout dealsRl,
      WebView dealsWebview, ProgressBar fragmentDealsProgressbar, ImageView hover, ImageView infoIv,
      RelativeLayout refreshLayout, TextView shopCashTv, TextView shopTitleTv,
      LayoutOnlineSpecialTermsBinding splayout, ImageView webBackIcon, ImageView webForwardIcon,
      ImageView webInfoIcon, ImageView webRefreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.dealCouponlayout = dealCouponlayout;
    this.dealsCountTv = dealsCountTv;
    this.dealsRl = dealsRl;
    this.dealsWebview = dealsWebview;
    this.fragmentDealsProgressbar = fragmentDealsProgressbar;
    this.hover = hover;
    this.infoIv = infoIv;
    this.refreshLayout = refreshLayout;
    this.shopCashTv = shopCashTv;
    this.shopTitleTv = shopTitleTv;
    this.splayout = splayout;
    this.webBackIcon = webBackIcon;
    this.webForwardIcon = webForwardIcon;
    this.webInfoIcon = webInfoIcon;
    this.webRefreshButton = webRefreshButton;
  }

  /**
   * For a view tree already inflated from activity_shop_now_webview, using the default component
   * held by DataBindingUtil.
   */
  public static ActivityShopNowWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityShopNowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopNowWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopNowWebviewBinding)bind(component, view, R.layout.activity_shop_now_webview);
  }

  @Deprecated
  @NonNull
  public static ActivityShopNowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShopNowWebviewBinding)inflateInternal(inflater, R.layout.activity_shop_now_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityShopNowWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopNowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false match the one-argument inflate, only with an explicit component.
    return (ActivityShopNowWebviewBinding)inflateInternal(inflater, R.layout.activity_shop_now_webview, null, false, component);
  }
}
