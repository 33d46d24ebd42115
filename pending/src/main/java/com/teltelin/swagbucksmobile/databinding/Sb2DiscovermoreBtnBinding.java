/*
 * Binds the sb2_discovermore_btn layout, holding its Button and the LinearLayout
 * sb2DiscovermoreBtnPerent, and builds instances either from an existing view or by inflating the
 * layout. Public overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones. Those hand R.layout.sb2_discovermore_btn to ViewDataBinding's
 * bind or inflateInternal and cast the result to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class Sb2DiscovermoreBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button sb2DiscoverOpenSafari;

  @NonNull
  public final LinearLayout sb2DiscovermoreBtnPerent;

  public Sb2DiscovermoreBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sb2DiscoverOpenSafari, LinearLayout sb2DiscovermoreBtnPerent) {
    // The base class takes the component, root and field count first; the two views are then
    // stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.sb2DiscoverOpenSafari = sb2DiscoverOpenSafari;
    this.sb2DiscovermoreBtnPerent = sb2DiscovermoreBtnPerent;
  }

  public static Sb2DiscovermoreBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Sb2DiscovermoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sb2DiscovermoreBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked only at run time, so a view whose binding resolves to another class
    // fails here with ClassCastException.
    return (Sb2DiscovermoreBtnBinding)bind(component, view, R.layout.sb2_discovermore_btn);
  }

  @Deprecated
  @NonNull
  public static Sb2DiscovermoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root stays
    // detached.
    return (Sb2DiscovermoreBtnBinding)inflateInternal(inflater, R.layout.sb2_discovermore_btn, root, attachToRoot, component);
  }

  @NonNull
  public static Sb2DiscovermoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Sb2DiscovermoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (Sb2DiscovermoreBtnBinding)inflateInternal(inflater, R.layout.sb2_discovermore_btn, null, false, component);
  }
}
