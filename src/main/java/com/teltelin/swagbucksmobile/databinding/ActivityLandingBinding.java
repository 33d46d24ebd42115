/*
 * Holds typed references to nine views of R.layout.activity_landing, among them a CustomViewPager
 * and a PageIndicatorView. Instances come from the static inflate and bind methods, which route
 * through ViewDataBinding to the binding registered for this layout id, such as
 * ActivityLandingBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and overloads without a parent pass a null root and
 * attachToRoot false.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.CustomViewPager;
import com.rd.PageIndicatorView;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final TextView idBtnSignUp;

  @NonNull
  public final LinearLayout idLLAlreadyHaveAcc;

  @NonNull
  public final LinearLayout idLLOr;

  @NonNull
  public final RelativeLayout idRrEnable;

  @NonNull
  public final TextView idTvAlreadyHaveAcc;

  @NonNull
  public final TextView idTvLogin;

  @NonNull
  public final LinearLayout idTvSignUpWithFB;

  /**
   * Declared with the indicator's own class so its methods are reachable without a cast.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Declared with the app's CustomViewPager type rather than a platform pager type.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores the nine views as given. Several parameters share a type (TextView, LinearLayout), so
   * the argument order alone decides which view each field holds, and the index mapping in
   * ActivityLandingBindingImpl must follow this parameter order.
   */
  public ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idBtnSignUp, LinearLayout idLLAlreadyHaveAcc, LinearLayout idLLOr,
      RelativeLayout idRrEnable, TextView idTvAlreadyHaveAcc, TextView idTvLogin,
      LinearLayout idTvSignUpWithFB, PageIndicatorView pageIndicatorView,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnSignUp = idBtnSignUp;
    this.idLLAlreadyHaveAcc = idLLAlreadyHaveAcc;
    this.idLLOr = idLLOr;
    this.idRrEnable = idRrEnable;
    this.idTvAlreadyHaveAcc = idTvAlreadyHaveAcc;
    this.idTvLogin = idTvLogin;
    this.idTvSignUpWithFB = idTvSignUpWithFB;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree: the two-argument overload passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the landing layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    // Wraps an already inflated landing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
