/*
 * Declares the typed binding for the fragment_shop_new layout. It exposes final references to that
 * layout's views and to the binding of an included no-offers layout, and it declares no bindable
 * variables. Consumers get an instance from the static factories. The inflate overloads pass
 * R.layout.fragment_shop_new to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The constructor only stores the objects it is given. Finding and casting each view, and linking
 * the included binding, are left to the subclass that calls it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator;

public abstract class FragmentShopNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  /**
   * Typed only as View, like dividerMgpRootRl and expendLayer, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View dividerCanNEarn;

  @NonNull
  public final View dividerMgpRootRl;

  @NonNull
  public final View expendLayer;

  @NonNull
  public final RelativeLayout favHeader;

  @NonNull
  public final RecyclerView favReycler;

  @NonNull
  public final FrameLayout frameLayoutPop;

  @NonNull
  public final FrameLayout frameLayoutRec;

  @NonNull
  public final LinearLayout llCollapseView;

  @NonNull
  public final TextView merchantsViewAll;

  @NonNull
  public final RelativeLayout mgpRootRl;

  /**
   * This is a binding object, not a view. The included layout's views are reached through its own
   * fields, and its root view through getRoot().
   */
  @NonNull
  public final LayoutNoOffersBinding noOfferLyt;

  /**
   * Typed as the app's own ScrollingPagerIndicator class rather than a platform widget.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final AppCompatImageView presImageView;

  @NonNull
  public final RelativeLayout prescriptionRootRl;

  @NonNull
  public final AppCompatImageView receiptImageView;

  @NonNull
  public final RelativeLayout scanNEarnRootRl;

  /**
   * There are two ViewPager fields, and each is a separate view with its own adapter state.
   */
  @NonNull
  public final ViewPager shopPopularViewpager;

  @NonNull
  public final ViewPager shopTabsViewpager;

  @NonNull
  public final AppCompatImageView sneImageView;

  /**
   * A SwipeRefreshLayout field. Any refresh listener and refreshing state are set on it from
   * outside this class.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textEarnMoreSB;

  @NonNull
  public final AppCompatTextView textEveryDayReceipt;

  @NonNull
  public final AppCompatTextView textPres;

  @NonNull
  public final AppCompatTextView textPresDesc;

  @NonNull
  public final AppCompatTextView textReceiptDesc;

  @NonNull
  public final AppCompatTextView textSNEDesc;

  @NonNull
  public final AppCompatTextView textSNESbsEarned;

  @NonNull
  public final AppCompatTextView textSbsEarned;

  @NonNull
  public final AppCompatTextView textSbsEarnedPres;

  @NonNull
  public final AppCompatTextView textScannEarn;

  /**
   * The view arguments arrive in a fixed order that the subclass's super call must follow exactly.
   * Swapping two arguments of the same type would compile but expose the wrong view.
   * _localFieldCount is the number of observed sub-objects. FragmentShopNewBindingImpl passes 1
   * for noOfferLyt.
   */
  public FragmentShopNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, RelativeLayout bottomSheet, RecyclerView bottomSheetRecyclerView,
      View dividerCanNEarn, View dividerMgpRootRl, View expendLayer, RelativeLayout favHeader,
      RecyclerView favReycler, FrameLayout frameLayoutPop, FrameLayout frameLayoutRec,
      LinearLayout llCollapseView, TextView merchantsViewAll, RelativeLayout mgpRootRl,
      LayoutNoOffersBinding noOfferLyt, ScrollingPagerIndicator pageIndicator,
      AppCompatImageView presImageView, RelativeLayout prescriptionRootRl,
      AppCompatImageView receiptImageView, RelativeLayout scanNEarnRootRl,
      ViewPager shopPopularViewpager, ViewPager shopTabsViewpager,
      AppCompatImageView sneImageView, SwipeRefreshLayout swiperefresh, TabLayout tabs,
      TextView textEarnMoreSB, AppCompatTextView textEveryDayReceipt, AppCompatTextView textPres,
      AppCompatTextView textPresDesc, AppCompatTextView textReceiptDesc,
      AppCompatTextView textSNEDesc, AppCompatTextView textSNESbsEarned,
      AppCompatTextView textSbsEarned, AppCompatTextView textSbsEarnedPres,
      AppCompatTextView textScannEarn) {
    // The base class must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.dividerCanNEarn = dividerCanNEarn;
    this.dividerMgpRootRl = dividerMgpRootRl;
    this.expendLayer = expendLayer;
    this.favHeader = favHeader;
    this.favReycler = favReycler;
    this.frameLayoutPop = frameLayoutPop;
    this.frameLayoutRec = frameLayoutRec;
    this.llCollapseView = llCollapseView;
    this.merchantsViewAll = merchantsViewAll;
    this.mgpRootRl = mgpRootRl;
    // Stored here only. FragmentShopNewBindingImpl then registers it as a contained binding after
    // this constructor returns.
    this.noOfferLyt = noOfferLyt;
    this.pageIndicator = pageIndicator;
    this.presImageView = presImageView;
    this.prescriptionRootRl = prescriptionRootRl;
    this.receiptImageView = receiptImageView;
    this.scanNEarnRootRl = scanNEarnRootRl;
    this.shopPopularViewpager = shopPopularViewpager;
    this.shopTabsViewpager = shopTabsViewpager;
    this.sneImageView = sneImageView;
    this.swiperefresh = swiperefresh;
    this.tabs = tabs;
    this.textEarnMoreSB = textEarnMoreSB;
    this.textEveryDayReceipt = textEveryDayReceipt;
    this.textPres = textPres;
    this.textPresDesc = textPresDesc;
    this.textReceiptDesc = textReceiptDesc;
    this.textSNEDesc = textSNEDesc;
    this.textSNESbsEarned = textSNESbsEarned;
    this.textSbsEarned = textSbsEarned;
    this.textSbsEarnedPres = textSbsEarnedPres;
    this.textScannEarn = textScannEarn;
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates with a
    // null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. Only the component is filled in with the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and two-argument forms use the same layout id, so the shape of the result
    // is the same whichever path is taken.
    return ViewDataBinding.<FragmentShopNewBinding>inflateInternal(inflater, R.layout.fragment_shop_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentShopNewBinding>inflateInternal(inflater, R.layout.fragment_shop_new, null, false, component);
  }

  public static FragmentShopNewBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for R.layout.fragment_shop_new to this type.
    return (FragmentShopNewBinding)bind(component, view, R.layout.fragment_shop_new);
  }
}
