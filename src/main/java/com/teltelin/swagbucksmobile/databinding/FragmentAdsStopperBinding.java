/*
 * Exposes the views of the ads-stopper fragment layout: an exit text, a keep-showing button and a
 * nested binding for an included timer layout. Static factories inflate
 * R.layout.fragment_ads_stopper or bind a view created from it. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the ones that accept a component,
 * which end in ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentAdsStopperBinding extends ViewDataBinding {
  @NonNull
  public final TextView exitTv;

  @NonNull
  public final Button keepShowingTv;

  /**
   * Holds a LayoutTimerWheelBinding rather than a view, so the timer's widgets are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutTimerWheelBinding timerInclude;

  /**
   * Stores both views and the nested timer binding handed in by a subclass.
   */
  public FragmentAdsStopperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitTv, Button keepShowingTv, LayoutTimerWheelBinding timerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitTv = exitTv;
    this.keepShowingTv = keepShowingTv;
    this.timerInclude = timerInclude;
  }

  /**
   * Binds to a view already inflated from the ads-stopper layout.
   */
  public static FragmentAdsStopperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdsStopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsStopperBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdsStopperBinding)bind(component, view, R.layout.fragment_ads_stopper);
  }

  @Deprecated
  @NonNull
  public static FragmentAdsStopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAdsStopperBinding)inflateInternal(inflater, R.layout.fragment_ads_stopper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits a fragment returning the root for the framework to
   * attach.
   */
  @NonNull
  public static FragmentAdsStopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdsStopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAdsStopperBinding)inflateInternal(inflater, R.layout.fragment_ads_stopper, null, false, component);
  }
}
