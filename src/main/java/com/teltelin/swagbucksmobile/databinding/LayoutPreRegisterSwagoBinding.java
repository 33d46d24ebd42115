/*
 * Exposes seven views of layout_pre_register_swago as final fields: five TextViews, one ImageView
 * and one LinearLayout. Instances come either from the static inflate methods, which inflate the
 * layout, or from bind on an existing view. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that cast the
 * ViewDataBinding result. The root RelativeLayout has no field here;
 * LayoutPreRegisterSwagoBindingImpl keeps it privately.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutPreRegisterSwagoBinding extends ViewDataBinding {
  @NonNull
  public final TextView idBtnPreRegister;

  @NonNull
  public final ImageView idIvLogo;

  @NonNull
  public final LinearLayout idLlPreRegister;

  @NonNull
  public final TextView idTvPlay;

  @NonNull
  public final TextView idTvSwago;

  @NonNull
  public final TextView swagoDesc;

  @NonNull
  public final TextView swagoTitle;

  /**
   * Parameter order must match the slots LayoutPreRegisterSwagoBindingImpl passes. For example,
   * idBtnPreRegister comes first and is read from slot 7.
   */
  public LayoutPreRegisterSwagoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idBtnPreRegister, ImageView idIvLogo, LinearLayout idLlPreRegister,
      TextView idTvPlay, TextView idTvSwago, TextView swagoDesc, TextView swagoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnPreRegister = idBtnPreRegister;
    this.idIvLogo = idIvLogo;
    this.idLlPreRegister = idLlPreRegister;
    this.idTvPlay = idTvPlay;
    this.idTvSwago = idTvSwago;
    this.swagoDesc = swagoDesc;
    this.swagoTitle = swagoTitle;
  }

  public static LayoutPreRegisterSwagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPreRegisterSwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPreRegisterSwagoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, because ViewDataBinding.bind receives R.layout.layout_pre_register_swago
    // and returns the binding built for that layout.
    return (LayoutPreRegisterSwagoBinding)bind(component, view, R.layout.layout_pre_register_swago);
  }

  @Deprecated
  @NonNull
  public static LayoutPreRegisterSwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root, if not null, only supplies
    // layout parameters.
    return (LayoutPreRegisterSwagoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pre_register_swago, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreRegisterSwagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPreRegisterSwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout's top-level layout parameters are dropped and the
    // view is left for the caller to attach.
    return (LayoutPreRegisterSwagoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pre_register_swago, null, false, component);
  }
}
