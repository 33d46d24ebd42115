/*
 * Holds typed references to the views of the fragment_support_browser layout (two images and a
 * text label), so callers reach them without findViewById. Each inflate overload funnels into one
 * that passes the layout id to ViewDataBinding.inflateInternal. Each bind overload wraps a view
 * already inflated from that layout. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentSupportBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chromeIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvBrowserName;

  /**
   * Subclasses pass the views they located. _localFieldCount is the number of observable slots the
   * superclass tracks for change callbacks.
   */
  public FragmentSupportBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chromeIcon, ImageView close, TextView tvBrowserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chromeIcon = chromeIcon;
    this.close = close;
    this.tvBrowserName = tvBrowserName;
  }

  @NonNull
  public static FragmentSupportBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root is returned detached and gets no
    // layout params from a parent, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentSupportBrowserBinding>inflateInternal(inflater, R.layout.fragment_support_browser, null, false, component);
  }

  @NonNull
  public static FragmentSupportBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBrowserBinding>inflateInternal(inflater, R.layout.fragment_support_browser, root, attachToRoot, component);
  }

  public static FragmentSupportBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that the inherited ViewDataBinding helper produces for this layout id,
    // cast to this type.
    return (FragmentSupportBrowserBinding)bind(component, view, R.layout.fragment_support_browser);
  }
}
