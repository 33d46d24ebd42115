/*
 * Gives typed access to the fragment_user_interstitial layout, which holds nine fields: five are
 * plain LinearLayout or RelativeLayout views, and four are bindings of included layouts for a top
 * bar, a bottom bar, a center meter and a center sb section. Callers reach views inside an include
 * through the nested binding's own fields. Inflating goes through ViewDataBinding.inflateInternal
 * and binding an existing view through ViewDataBinding.bind, both keyed on this layout id. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentUserInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appNexusContainer;

  /**
   * This field and iMCenterMeterLyt, iMCenterSbLyt and iMTopBarLytInclude hold binding objects,
   * not views; use their root or fields to reach the included views.
   */
  @NonNull
  public final IMBottomBarLytBinding iMBottomBarLytInclude;

  @NonNull
  public final IMCenterMeterLytBinding iMCenterMeterLyt;

  @NonNull
  public final LinearLayout iMCenterMeterLytContr;

  /**
   * A plain RelativeLayout, not a nested binding like the other include-named fields.
   */
  @NonNull
  public final RelativeLayout iMCenterMeterLytInclude;

  @NonNull
  public final IMCenterSbLytBinding iMCenterSbLyt;

  @NonNull
  public final LinearLayout iMCenterSbLytContr;

  @NonNull
  public final IMTopBarLytBinding iMTopBarLytInclude;

  @NonNull
  public final RelativeLayout usermessageToplayout;

  /**
   * The nine fields are assigned once, in the order the caller passes them; the nested bindings
   * must already be created from the included layouts.
   */
  public FragmentUserInterstitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appNexusContainer,
      IMBottomBarLytBinding iMBottomBarLytInclude, IMCenterMeterLytBinding iMCenterMeterLyt,
      LinearLayout iMCenterMeterLytContr, RelativeLayout iMCenterMeterLytInclude,
      IMCenterSbLytBinding iMCenterSbLyt, LinearLayout iMCenterSbLytContr,
      IMTopBarLytBinding iMTopBarLytInclude, RelativeLayout usermessageToplayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNexusContainer = appNexusContainer;
    this.iMBottomBarLytInclude = iMBottomBarLytInclude;
    this.iMCenterMeterLyt = iMCenterMeterLyt;
    this.iMCenterMeterLytContr = iMCenterMeterLytContr;
    this.iMCenterMeterLytInclude = iMCenterMeterLytInclude;
    this.iMCenterSbLyt = iMCenterSbLyt;
    this.iMCenterSbLytContr = iMCenterSbLytContr;
    this.iMTopBarLytInclude = iMTopBarLytInclude;
    this.usermessageToplayout = usermessageToplayout;
  }

  @NonNull
  public static FragmentUserInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentUserInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInterstitialBinding>inflateInternal(inflater, R.layout.fragment_user_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentUserInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentUserInterstitialBinding>inflateInternal(inflater, R.layout.fragment_user_interstitial, null, false, component);
  }

  public static FragmentUserInterstitialBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_user_interstitial; the nested bindings are made
    // for the included layouts found in that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentUserInterstitialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserInterstitialBinding)bind(component, view, R.layout.fragment_user_interstitial);
  }
}
