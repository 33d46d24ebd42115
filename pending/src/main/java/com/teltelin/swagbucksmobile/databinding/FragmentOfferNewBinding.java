/*
 * Declares the typed binding for the fragment_offer_new layout. It holds final references to seven
 * of that layout's views and a bindable merchant record whose setter a subclass supplies. The
 * static factories either inflate the layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_offer_new, and
 * every bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;

public abstract class FragmentOfferNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final TextView prevCashBackTv;

  @NonNull
  public final ImageView sb2RowOfferCenterImageview;

  @NonNull
  public final ImageView sb2RowOfferMainImageview;

  @NonNull
  public final TextView sb2RowOfferMainTitleTextview;

  @NonNull
  public final LinearLayout sb2RowOfferParentLyt;

  @NonNull
  public final TextView tvCashBack;

  /**
   * Holds the current merchant record. It stays null until setMerchantData runs, and the getter
   * returns it unchanged.
   */
  @Bindable
  public MerchantListResponse.MerchantsBean mMerchantData;

  /**
   * _localFieldCount goes to ViewDataBinding, and each view argument is stored as given. The
   * subclass resolves and casts the views before calling.
   */
  public FragmentOfferNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView merchantNameTv, TextView prevCashBackTv, ImageView sb2RowOfferCenterImageview,
      ImageView sb2RowOfferMainImageview, TextView sb2RowOfferMainTitleTextview,
      LinearLayout sb2RowOfferParentLyt, TextView tvCashBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantNameTv = merchantNameTv;
    this.prevCashBackTv = prevCashBackTv;
    this.sb2RowOfferCenterImageview = sb2RowOfferCenterImageview;
    this.sb2RowOfferMainImageview = sb2RowOfferMainImageview;
    this.sb2RowOfferMainTitleTextview = sb2RowOfferMainTitleTextview;
    this.sb2RowOfferParentLyt = sb2RowOfferParentLyt;
    this.tvCashBack = tvCashBack;
  }

  /**
   * FragmentOfferNewBindingImpl stores the value in mMerchantData, marks it dirty and schedules a
   * rebind. The view is not written in this call.
   */
  public abstract void setMerchantData(@Nullable MerchantListResponse.MerchantsBean merchantData);

  @Nullable
  public MerchantListResponse.MerchantsBean getMerchantData() {
    return mMerchantData;
  }

  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates with a
    // null parent and attachToRoot false, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to inflateInternal unchanged. The default component fills
    // in the missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferNewBinding>inflateInternal(inflater, R.layout.fragment_offer_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOfferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferNewBinding>inflateInternal(inflater, R.layout.fragment_offer_new, null, false, component);
  }

  public static FragmentOfferNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for R.layout.fragment_offer_new to this type.
    return (FragmentOfferNewBinding)bind(component, view, R.layout.fragment_offer_new);
  }
}
