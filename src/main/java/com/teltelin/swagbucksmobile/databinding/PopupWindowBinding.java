/*
 * Exposes the three named views of the popup window layout, a background LinearLayout, a message
 * TextView and a plain View, and offers static ways to get a binding for R.layout.popup_window.
 * The short overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads taking a component. Those call inflateInternal or the base bind with this layout id,
 * which yields the subclass that locates the views and passes them to the constructor.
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

public abstract class PopupWindowBinding extends ViewDataBinding {

  /**
   * Keeps the located views; the count of observed local fields goes straight to ViewDataBinding.
   */
  public PopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default component; root must be inflated from popup_window, because that layout id is
   * passed to the lookup.
   */
  public static PopupWindowBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the view is returned detached with no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupWindowBinding>inflateInternal(inflater, R.layout.popup_window, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupWindowBinding>inflateInternal(inflater, R.layout.popup_window, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static PopupWindowBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast holds when root came from popup_window, the layout id handed to the base bind.
    return (PopupWindowBinding)bind(bindingComponent, root, R.layout.popup_window);
  }
}
