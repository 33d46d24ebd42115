/*
 * Gives typed access to the cancel image and continue button of the second shop coach-mark layout.
 * Its static inflate and bind methods produce the binding from
 * R.layout.view_shop_second_coach_mark or from an existing view. The overloads without a component
 * ask DataBindingUtil for the default component and forward to the component-taking forms, which
 * hand off to ViewDataBinding.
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

public abstract class ViewShopSecondCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * Both views are supplied by a subclass after it has looked them up, and they stay fixed in
   * final fields.
   */
  public ViewShopSecondCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelBtn, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ViewShopSecondCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopSecondCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopSecondCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the container only lends layout parameters; the returned view is
    // not added to it.
    return ViewDataBinding.<ViewShopSecondCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_second_coach_mark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShopSecondCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root has no container-derived layout parameters.
    return ViewDataBinding.<ViewShopSecondCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_second_coach_mark, null, false, component);
  }

  public static ViewShopSecondCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopSecondCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (ViewShopSecondCoachMarkBinding)bind(component, view, R.layout.view_shop_second_coach_mark);
  }
}
