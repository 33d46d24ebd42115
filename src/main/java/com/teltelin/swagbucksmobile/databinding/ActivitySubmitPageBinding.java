/*
 * Exposes typed references to the submit page's views, including the binding of an included common
 * header. Static factories build an instance from activity_submit_page. Every factory routes to
 * the base class's bind or inflateInternal with that one layout id, and uses the default component
 * wherever none is passed.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Callers obtain instances through the factories; ActivitySubmitPageBindingImpl fills the final
 * fields.
 */
public abstract class ActivitySubmitPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImProfile;

  @NonNull
  public final TextView goBackTv;

  /**
   * A nested binding for the included header; reach its views through this field.
   */
  @NonNull
  public final LayoutHeaderCommonBinding idHeaderCommon;

  @NonNull
  public final TextView idTvRemember;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView submitTv;

  /**
   * Fields are assigned once here and never changed, so they stay valid for as long as the binding
   * lives.
   */
  public ActivitySubmitPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImProfile, TextView goBackTv, LayoutHeaderCommonBinding idHeaderCommon,
      TextView idTvRemember, ProgressBar progressBar, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImProfile = ImProfile;
    this.goBackTv = goBackTv;
    this.idHeaderCommon = idHeaderCommon;
    this.idTvRemember = idTvRemember;
    this.progressBar = progressBar;
    this.submitTv = submitTv;
  }

  /**
   * For a view tree already inflated from activity_submit_page, using the default component.
   */
  public static ActivitySubmitPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivitySubmitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitPageBinding)bind(component, view, R.layout.activity_submit_page);
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySubmitPageBinding)inflateInternal(inflater, R.layout.activity_submit_page, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivitySubmitPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySubmitPageBinding)inflateInternal(inflater, R.layout.activity_submit_page, null, false, component);
  }
}
