/*
 * Exposes the views of the fragment_swagbucks_privonor layout (a RecyclerView of entries, a
 * TextView for the empty case and a SwipeRefreshLayout) as final fields. The factories create the
 * binding: inflate builds the view tree from the layout id, and bind wraps a tree that already
 * exists. DataBindingUtil.getDefaultComponent() is used wherever no component is given.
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

/**
 * Binding for R.layout.fragment_swagbucks_privonor; same shape as the adgem binding except the list
 * field name.
 */
public abstract class FragmentSwagbucksPrivonorBinding extends ViewDataBinding {
  /**
   * Code that handles both this binding and the discover-style bindings must use this name.
   * ViewDataBinding, their only shared supertype here, has no list field.
   */
  @NonNull
  public final RecyclerView discoverPrivonorListview;

  @NonNull
  public final TextView listviewEmptyViewDiscover;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * _localFieldCount sizes the superclass's table of observed objects. The three views are stored
   * as given, with no null check here.
   */
  public FragmentSwagbucksPrivonorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverPrivonorListview, TextView listviewEmptyViewDiscover,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverPrivonorListview = discoverPrivonorListview;
    this.listviewEmptyViewDiscover = listviewEmptyViewDiscover;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentSwagbucksPrivonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksPrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSwagbucksPrivonorBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_privonor, null, false, component);
  }

  @NonNull
  public static FragmentSwagbucksPrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated route for inflating into a parent. It only adds the default
    // component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwagbucksPrivonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwagbucksPrivonorBinding>inflateInternal(inflater, R.layout.fragment_swagbucks_privonor, root, attachToRoot, component);
  }

  /**
   * The result type comes from the deprecated overload below, which casts the binding produced for
   * this layout.
   */
  public static FragmentSwagbucksPrivonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwagbucksPrivonorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from fragment_swagbucks_privonor.
    return (FragmentSwagbucksPrivonorBinding)bind(component, view, R.layout.fragment_swagbucks_privonor);
  }
}
