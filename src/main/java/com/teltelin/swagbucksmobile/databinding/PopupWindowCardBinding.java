/*
 * Exposes the three named views of the popup window card layout, a background LinearLayout, a
 * message TextView and a plain View, and offers static ways to get a binding for
 * R.layout.popup_window_card. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads that take a component. Those pass this layout id to
 * inflateInternal or the base bind, which returns the subclass that locates the views and fills
 * these fields.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class PopupWindowCardBinding extends ViewDataBinding {

  /**
   * Stores the located views; the count of observed local fields is passed unchanged to
   * ViewDataBinding.
   */
  public PopupWindowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bg, TextView mess, View topPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.mess = mess;
    this.topPoint = topPoint;
  }

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView mess;

  @NonNull
  public final View topPoint;

  /**
   * Uses the default component; root must come from popup_window_card, since that layout id is
   * passed on to the lookup.
   */
  public static PopupWindowCardBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupWindowCardBinding>inflateInternal(inflater, R.layout.popup_window_card, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PopupWindowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupWindowCardBinding>inflateInternal(inflater, R.layout.popup_window_card, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static PopupWindowCardBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast holds when root was inflated from popup_window_card, the layout id passed to the
    // base bind.
    return (PopupWindowCardBinding)bind(bindingComponent, root, R.layout.popup_window_card);
  }
}
