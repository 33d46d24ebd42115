/*
 * Binds and inflates the layout R.layout.view_discover_coach_mark, and exposes its close image and
 * continue button as typed final fields. Each static entry point ends in either bind(component,
 * view, layoutId) or inflateInternal. The shorter overloads supply DataBindingUtil's default
 * component. The result is cast to this type, so this layout must pair with this binding class.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

@SuppressWarnings("all")
public abstract class ViewDiscoverCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * Stores the two view references handed in by the subclass. _localFieldCount is the number of
   * observable fields the base tracks, and the subclass passes zero.
   */
  public ViewDiscoverCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  public static ViewDiscoverCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDiscoverCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDiscoverCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree without inflating it, and the layout id tells the library which
    // binding class to build.
    return (ViewDiscoverCoachMarkBinding)bind(component, view, R.layout.view_discover_coach_mark);
  }

  @Deprecated
  @NonNull
  public static ViewDiscoverCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDiscoverCoachMarkBinding)inflateInternal(inflater, R.layout.view_discover_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDiscoverCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDiscoverCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and its layout size
    // attributes take effect only once a caller adds it to a container.
    return (ViewDiscoverCoachMarkBinding)inflateInternal(inflater, R.layout.view_discover_coach_mark, null, false, component);
  }
}
