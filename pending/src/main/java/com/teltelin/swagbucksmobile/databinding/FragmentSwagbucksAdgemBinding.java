/*
 * Gives typed access to the fragment_swagbucks_adgem layout: a RecyclerView list, a TextView for
 * the empty state and the SwipeRefreshLayout. The two-argument and four-argument inflate calls
 * both end in ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view
 * already inflated from it. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(), which is null when no default was set.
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

public abstract class FragmentSwagbucksAdgemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverOfferListview;

  @NonNull
  public final TextView listviewEmptyViewDiscover;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The fields are assigned from the arguments and are final, so a binding keeps referring to the
   * views it was built with.
   */
  public FragmentSwagbucksAdgemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverOfferListview, TextView listviewEmptyViewDiscover,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverOfferListview = discoverOfferListview;
    this.listviewEmptyViewDiscover = listviewEmptyViewDiscover;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentSwagbucksAdgemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksAdgemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSwagbucksAdgemBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_adgem, null, false, component);
  }

  @NonNull
  public static FragmentSwagbucksAdgemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot true the inflated view is added to root. With
    // attachToRoot false, root only supplies layout params, following LayoutInflater.inflate
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksAdgemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwagbucksAdgemBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_adgem, root, attachToRoot, component);
  }

  /**
   * Use this when the view already exists, so the layout is not inflated a second time.
   */
  public static FragmentSwagbucksAdgemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwagbucksAdgemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSwagbucksAdgemBinding)bind(component, view, R.layout.fragment_swagbucks_adgem);
  }
}
