/*
 * Declares the typed handle for the onboarding screen: public final fields for an enable button,
 * its container, the content and skip text views, a page indicator and a custom view pager, each
 * stored once by the constructor. Static inflate and bind helpers call into the data binding
 * library with the activity_on_boarding layout, and the short forms use the default component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.CustomViewPager;
import com.rd.PageIndicatorView;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView idBtnEnable;

  @NonNull
  public final RelativeLayout idRrEnable;

  @NonNull
  public final TextView idTvContent;

  @NonNull
  public final TextView idTvSkip;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores each view as passed, so callers must supply the views in this parameter order.
   * _localFieldCount goes to the superclass.
   */
  public ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idBtnEnable, RelativeLayout idRrEnable, TextView idTvContent, TextView idTvSkip,
      PageIndicatorView pageIndicatorView, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnEnable = idBtnEnable;
    this.idRrEnable = idRrEnable;
    this.idTvContent = idTvContent;
    this.idTvSkip = idTvSkip;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  /**
   * Delegates using the default component. root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not applied.
   */
  @Deprecated
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from activity_on_boarding; the library either finds the
   * binding already tied to that view or creates one for it.
   */
  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
