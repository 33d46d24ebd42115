/*
 * Gives typed access to the views of the fragment_sponser_pay layout: a RecyclerView named
 * discoverTab2OfferListview, a TextView named noOfferTv and a SwipeRefreshLayout. Callers either
 * inflate the layout through the inflate overloads, which end in ViewDataBinding.inflateInternal,
 * or wrap a tree already inflated through bind, which ends in ViewDataBinding.bind. The overloads
 * without a component pass DataBindingUtil's default one, which may be null.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentSponserPayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverTab2OfferListview;

  @NonNull
  public final TextView noOfferTv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * All three views are final and assigned once, after the superclass has taken the root, the
   * component and the observed-field count.
   */
  public FragmentSponserPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView discoverTab2OfferListview, TextView noOfferTv,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverTab2OfferListview = discoverTab2OfferListview;
    this.noOfferTv = noOfferTv;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentSponserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentSponserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSponserPayBinding>inflateInternal(inflater, R.layout.fragment_sponser_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSponserPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentSponserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached tree whose root layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentSponserPayBinding>inflateInternal(inflater, R.layout.fragment_sponser_pay, null, false, component);
  }

  public static FragmentSponserPayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_sponser_pay, so the same list, empty-state text
    // and refresh layout are reached without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentSponserPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSponserPayBinding)bind(component, view, R.layout.fragment_sponser_pay);
  }
}
