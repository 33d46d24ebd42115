/*
 * Gives typed access to four views of the floating-button layout: a count text, a button
 * container, an icon image and a frame. It provides static factories that inflate
 * R.layout.float_layout or bind an existing view from it. The shorter overloads obtain
 * DataBindingUtil's default component and pass it to the component-taking overloads. Those call
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FloatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countPopup;

  @NonNull
  public final LinearLayout floatBtn;

  @NonNull
  public final ImageView floatIcon;

  @NonNull
  public final FrameLayout floatView;

  /**
   * Keeps the four views passed in by a subclass as final fields, so each field refers to one view
   * for the binding's whole life.
   */
  public FloatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countPopup, LinearLayout floatBtn, ImageView floatIcon, FrameLayout floatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countPopup = countPopup;
    this.floatBtn = floatBtn;
    this.floatIcon = floatIcon;
    this.floatView = floatView;
  }

  /**
   * Binds to an already inflated floating-button view instead of creating a new one.
   */
  public static FloatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the floating layout is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatLayoutBinding)bind(component, view, R.layout.float_layout);
  }

  @Deprecated
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FloatLayoutBinding)inflateInternal(inflater, R.layout.float_layout, root, attachToRoot, component);
  }

  /**
   * Produces a detached floating layout that the caller must add to a window or container itself.
   */
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FloatLayoutBinding)inflateInternal(inflater, R.layout.float_layout, null, false, component);
  }
}
