/*
 * Gives typed access to the cancel image and continue button of the first shop coach-mark layout,
 * and offers static ways to get that binding, either by inflating
 * R.layout.view_shop_first_coach_mark or by binding a view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * component-taking forms, which call into ViewDataBinding.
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

public abstract class ViewShopFirstCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * A subclass passes in views it has already found in the hierarchy; the fields are final, so the
   * binding holds the same view references for its whole life.
   */
  public ViewShopFirstCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ViewShopFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the inflated view
    // comes back unattached.
    return ViewDataBinding.<ViewShopFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_first_coach_mark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShopFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ViewShopFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_first_coach_mark, null, false, component);
  }

  public static ViewShopFirstCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopFirstCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view; the result
    // is then cast to this type.
    return (ViewShopFirstCoachMarkBinding)bind(component, view, R.layout.view_shop_first_coach_mark);
  }
}
