/*
 * Wraps the layout_common_recycler layout, whose only named view is a RecyclerView exposed as
 * commonRecycler. The static inflate methods build the layout, and bind wraps an existing view.
 * Each overload without a component argument takes DataBindingUtil's default component and
 * forwards to the overload that accepts one. That overload reaches ViewDataBinding with the fixed
 * layout id.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutCommonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonRecycler;

  /**
   * The RecyclerView comes in ready-found; commonRecycler is final, so one binding always refers
   * to the same list view.
   */
  public LayoutCommonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRecycler = commonRecycler;
  }

  @NonNull
  public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller adds getRoot()
    // to a container.
    return ViewDataBinding.<LayoutCommonRecyclerBinding>inflateInternal(inflater, R.layout.layout_common_recycler, null, false, component);
  }

  @NonNull
  public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the tree to be added to it; when false,
    // root only lends layout parameters.
    return ViewDataBinding.<LayoutCommonRecyclerBinding>inflateInternal(inflater, R.layout.layout_common_recycler, root, attachToRoot, component);
  }

  public static LayoutCommonRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_common_recycler, so the
    // registered binding is of this type.
    return (LayoutCommonRecyclerBinding)bind(component, view, R.layout.layout_common_recycler);
  }
}
