package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.activity_gdpr, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityGdprBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  public ActivityGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webView,
      android.widget.ImageView backButton,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGdprBinding>inflateInternal(inflater, R.layout.activity_gdpr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGdprBinding>inflateInternal(inflater, R.layout.activity_gdpr, null, false, component);
  }

  public static ActivityGdprBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGdprBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGdprBinding)bind(component, view, R.layout.activity_gdpr);
  }
}
