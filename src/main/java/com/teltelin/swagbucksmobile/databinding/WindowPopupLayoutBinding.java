/*
 * Gives typed access to the views of the window_popup_layout layout. The constructor stores one
 * final reference per view. The static inflate methods create a new view tree with its binding,
 * while bind attaches a binding to a view that already exists. Each overload without a component
 * passes DataBindingUtil's default component on to a deprecated overload, which makes the actual
 * ViewDataBinding call.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class WindowPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cashBackTxt;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView idTvEnableCashBack;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView webSite;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * implementation class passes 0. Each view argument must match its field type, because the
   * fields are typed handles used by callers.
   */
  public WindowPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowBtn, CardView cardView, TextView cashBackTxt, ImageView closeBtn,
      TextView idTvEnableCashBack, RelativeLayout root, TextView webSite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBtn = arrowBtn;
    this.cardView = cardView;
    this.cashBackTxt = cashBackTxt;
    this.closeBtn = closeBtn;
    this.idTvEnableCashBack = idTvEnableCashBack;
    this.root = root;
    this.webSite = webSite;
  }

  /**
   * Delegates with the default binding component. The result is detached, because the overload it
   * calls passes no parent.
   */
  @NonNull
  public static WindowPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached, and no
    // parent supplies layout params to its root view.
    return ViewDataBinding.<WindowPopupLayoutBinding>inflateInternal(inflater, R.layout.window_popup_layout, null, false, bindingComponent);
  }

  /**
   * Same as the four-argument form, but uses the default binding component.
   */
  @NonNull
  public static WindowPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the new view is added to root. If it is false, root is used only to
    // generate layout params for the inflated view.
    return ViewDataBinding.<WindowPopupLayoutBinding>inflateInternal(inflater, R.layout.window_popup_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses the default component for a view that was already inflated from this layout.
   */
  public static WindowPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPopupLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for this view by layout id. The cast holds only if the view was
    // inflated from window_popup_layout.
    return (WindowPopupLayoutBinding)bind(bindingComponent, view, R.layout.window_popup_layout);
  }
}
