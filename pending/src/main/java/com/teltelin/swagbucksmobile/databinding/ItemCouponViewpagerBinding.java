/*
 * Binds the item_coupon_viewpager layout, whose views form two matching coupon entries, each with
 * a parent LinearLayout and title, code, expiry and copy TextViews, plus one divider and one
 * best-value ImageView. Field names ending in 1 or 2 tell which entry a view belongs to. The
 * static factories create the binding: inflate builds the tree from the layout id through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing tree. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.teltelin.swagbucksmobile.R;

public abstract class ItemCouponViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bestValueIv;

  @NonNull
  public final TextView codeText1Tv;

  @NonNull
  public final TextView codeText2Tv;

  @NonNull
  public final TextView copyButton1;

  @NonNull
  public final TextView copyButton2;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView exp1Tv;

  @NonNull
  public final TextView exp2Tv;

  @NonNull
  public final LinearLayout parentItem1;

  @NonNull
  public final LinearLayout parentItem2;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  /**
   * Parameters arrive in alphabetical field order, not grouped by entry. A caller passing views
   * positionally must match this order exactly: swapping a 1 and a 2 argument still compiles but
   * exchanges the two entries.
   */
  public ItemCouponViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bestValueIv, TextView codeText1Tv, TextView codeText2Tv, TextView copyButton1,
      TextView copyButton2, View divider, TextView exp1Tv, TextView exp2Tv,
      LinearLayout parentItem1, LinearLayout parentItem2, TextView title1Tv, TextView title2Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestValueIv = bestValueIv;
    this.codeText1Tv = codeText1Tv;
    this.codeText2Tv = codeText2Tv;
    this.copyButton1 = copyButton1;
    this.copyButton2 = copyButton2;
    this.divider = divider;
    this.exp1Tv = exp1Tv;
    this.exp2Tv = exp2Tv;
    this.parentItem1 = parentItem1;
    this.parentItem2 = parentItem2;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
  }

  @NonNull
  public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponViewpagerBinding>inflateInternal(inflater, R.layout.item_coupon_viewpager, null, false, component);
  }

  @NonNull
  public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload uses the same layout id as the others, so every inflate and bind path yields a
    // binding over item_coupon_viewpager.
    return ViewDataBinding.<ItemCouponViewpagerBinding>inflateInternal(inflater, R.layout.item_coupon_viewpager, root, attachToRoot, component);
  }

  public static ItemCouponViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponViewpagerBinding)bind(component, view, R.layout.item_coupon_viewpager);
  }
}
