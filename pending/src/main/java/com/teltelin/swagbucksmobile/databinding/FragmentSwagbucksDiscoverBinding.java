/*
 * Wraps the fragment_swagbucks_discover layout in fields for its offer RecyclerView, the TextView
 * shown for an empty list and the SwipeRefreshLayout. The static factories build the binding:
 * inflate creates the view tree from the layout id through ViewDataBinding.inflateInternal, and
 * bind attaches to an existing tree. Each shorter overload delegates to a longer one with
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class FragmentSwagbucksDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverOfferListview;

  @NonNull
  public final TextView listviewEmptyViewDiscover;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  public FragmentSwagbucksDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverOfferListview, TextView listviewEmptyViewDiscover,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverOfferListview = discoverOfferListview;
    this.listviewEmptyViewDiscover = listviewEmptyViewDiscover;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentSwagbucksDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Example: inflate(inflater) reaches here with component =
    // DataBindingUtil.getDefaultComponent(), then inflates detached because root is null and
    // attachToRoot is false.
    return ViewDataBinding.<FragmentSwagbucksDiscoverBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_discover, null, false, component);
  }

  @NonNull
  public static FragmentSwagbucksDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the result this class. If the binding created for the layout were of
    // another class, a ClassCastException would be thrown here.
    return ViewDataBinding.<FragmentSwagbucksDiscoverBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_discover, root, attachToRoot, component);
  }

  public static FragmentSwagbucksDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwagbucksDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit cast is needed because the inherited bind returns a plain ViewDataBinding for
    // the given layout id.
    return (FragmentSwagbucksDiscoverBinding)bind(component, view, R.layout.fragment_swagbucks_discover);
  }
}
