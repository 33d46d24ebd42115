/*
 * Holds final references to the eight views of layout_online_special_terms: a drag bar, a merchant
 * image, four TextViews, an inner LinearLayout and the outer parentLayout. The static bind and
 * inflate methods are the only way to obtain an instance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding and
 * cast its result. LayoutOnlineSpecialTermsBindingImpl extends this class and fills the fields
 * from its bindings array.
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

public abstract class LayoutOnlineSpecialTermsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dragBar;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView spMerchantCenterImageview;

  @NonNull
  public final TextView spMerchantNameTv;

  @NonNull
  public final TextView spShopNowBtn;

  @NonNull
  public final TextView spSpecialTermDescription;

  @NonNull
  public final TextView spSpecialTermTitle;

  @NonNull
  public final LinearLayout spSpecialTermsLayout;

  /**
   * Parameter order must match the order in which LayoutOnlineSpecialTermsBindingImpl passes its
   * bindings slots. Five of the arguments are TextViews, so swapping two of them would still
   * compile but bind the wrong views.
   */
  public LayoutOnlineSpecialTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dragBar, LinearLayout parentLayout,
      ImageView spMerchantCenterImageview, TextView spMerchantNameTv, TextView spShopNowBtn,
      TextView spSpecialTermDescription, TextView spSpecialTermTitle,
      LinearLayout spSpecialTermsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragBar = dragBar;
    this.parentLayout = parentLayout;
    this.spMerchantCenterImageview = spMerchantCenterImageview;
    this.spMerchantNameTv = spMerchantNameTv;
    this.spShopNowBtn = spShopNowBtn;
    this.spSpecialTermDescription = spSpecialTermDescription;
    this.spSpecialTermTitle = spSpecialTermTitle;
    this.spSpecialTermsLayout = spSpecialTermsLayout;
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static LayoutOnlineSpecialTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOnlineSpecialTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOnlineSpecialTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOnlineSpecialTermsBinding)bind(component, view, R.layout.layout_online_special_terms);
  }

  @Deprecated
  @NonNull
  public static LayoutOnlineSpecialTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutOnlineSpecialTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_online_special_terms, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOnlineSpecialTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOnlineSpecialTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout parameters declared on the layout's top
    // element, and the returned view is not attached anywhere.
    return (LayoutOnlineSpecialTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_online_special_terms, null, false, component);
  }
}
