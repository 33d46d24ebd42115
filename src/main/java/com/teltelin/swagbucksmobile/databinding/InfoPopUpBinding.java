/*
 * Holds the single messageText TextView of the info_pop_up layout for typed access. Its inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id, and its bind overloads
 * wrap an already inflated view. Where no component is supplied,
 * DataBindingUtil.getDefaultComponent() is used.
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

import com.teltelin.swagbucksmobile.R;

public abstract class InfoPopUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  public InfoPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static InfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the popup's root comes back detached, so the
    // caller must add it to a window or parent itself.
    return ViewDataBinding.<InfoPopUpBinding>inflateInternal(inflater, R.layout.info_pop_up, null, false, component);
  }

  @NonNull
  public static InfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoPopUpBinding>inflateInternal(inflater, R.layout.info_pop_up, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from info_pop_up; the default component is filled in before
   * delegating.
   */
  public static InfoPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoPopUpBinding)bind(component, view, R.layout.info_pop_up);
  }
}
