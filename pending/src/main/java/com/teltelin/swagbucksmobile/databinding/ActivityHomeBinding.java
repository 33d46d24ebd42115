/*
 * Gives typed access to the views of the activity_home layout. Public final fields hold the bottom
 * bar, the drawer, the pager, the cashback controls and four bindings of included layouts, and the
 * constructor sets each of them once. The static bind and inflate methods either wrap a view tree
 * that already exists or inflate the layout. In both cases the data binding library returns the
 * binding for the activity_home id, and that result is cast to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.CustomSwipeToRefresh;
import com.teltelin.swagbucksmobile.view.ui.CustomViewPager;
import com.roughike.bottombar.BottomBar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomNavigation;

  @NonNull
  public final RelativeLayout cashBack;

  /**
   * Holds the binding of an included layout rather than a plain view, so the views of that layout
   * are reached through this nested binding.
   */
  @NonNull
  public final ViewNavigationDrawerHeaderBinding drawerHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomSwipeToRefresh drawerLayoutSwipe;

  @NonNull
  public final ViewDrawerListItemBinding drawerListItem;

  @NonNull
  public final ImageView enableCashbackClose;

  @NonNull
  public final Button enableCashbackPopup;

  @NonNull
  public final LayoutJoinNowBannerBinding layoutJoinNowBanner;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ViewToolbarBinding viewToolbar;

  /**
   * Stores each view that the subclass has already located. The base class uses _localFieldCount
   * to reserve that many observer slots for change tracking.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomNavigation, RelativeLayout cashBack,
      ViewNavigationDrawerHeaderBinding drawerHeader, DrawerLayout drawerLayout,
      CustomSwipeToRefresh drawerLayoutSwipe, ViewDrawerListItemBinding drawerListItem,
      ImageView enableCashbackClose, Button enableCashbackPopup,
      LayoutJoinNowBannerBinding layoutJoinNowBanner, NavigationView navView,
      RelativeLayout parentLayout, CustomViewPager viewPager, ViewToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cashBack = cashBack;
    this.drawerHeader = drawerHeader;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutSwipe = drawerLayoutSwipe;
    this.drawerListItem = drawerListItem;
    this.enableCashbackClose = enableCashbackClose;
    this.enableCashbackPopup = enableCashbackPopup;
    this.layoutJoinNowBanner = layoutJoinNowBanner;
    this.navView = navView;
    this.parentLayout = parentLayout;
    this.viewPager = viewPager;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Wraps a view that was already inflated from activity_home, without inflating it again. It uses
   * DataBindingUtil's default component, which stays null unless the app set one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the activity_home id lets the library return the binding for that layout. The cast
    // assumes the view really came from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }

  /**
   * Inflates activity_home for the given parent. When attachToRoot is false, root only supplies
   * layout parameters, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as Object. The three-argument inflate above
    // ends here.
    return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout parameters
    // from a container and comes back unattached.
    return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
}
