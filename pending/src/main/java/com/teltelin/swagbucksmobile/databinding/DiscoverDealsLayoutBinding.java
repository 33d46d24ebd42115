/*
 * Holds three views from the discover-deals layout as final fields and offers static factories
 * that either inflate R.layout.discover_deals_layout or bind a view already inflated from it. The
 * shorter factories fetch DataBindingUtil's default component and pass it to the overloads that
 * take a component. Those overloads then end in ViewDataBinding's bind or inflateInternal, and the
 * result is cast to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class DiscoverDealsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dealDivider;

  @NonNull
  public final LinearLayout newDealLayout;

  @NonNull
  public final LinearLayout shareDealLayout;

  /**
   * Subclasses pass in the views they found in the hierarchy. Because the fields are final, the
   * same view objects stay reachable for the whole life of the binding.
   */
  public DiscoverDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dealDivider, LinearLayout newDealLayout, LinearLayout shareDealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealDivider = dealDivider;
    this.newDealLayout = newDealLayout;
    this.shareDealLayout = shareDealLayout;
  }

  /**
   * Wraps a view that was already inflated from this layout, so no new hierarchy is created.
   */
  public static DiscoverDealsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverDealsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverDealsLayoutBinding)bind(component, view, R.layout.discover_deals_layout);
  }

  @Deprecated
  @NonNull
  public static DiscoverDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoverDealsLayoutBinding)inflateInternal(inflater, R.layout.discover_deals_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static DiscoverDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiscoverDealsLayoutBinding)inflateInternal(inflater, R.layout.discover_deals_layout, null, false, component);
  }
}
