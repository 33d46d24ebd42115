/*
 * Exposes the views of the activity_traffice_webview layout as final typed fields: a web view, a
 * timer text, a frame container and a progress bar. It also offers static factories that either
 * inflate that layout or bind an existing view tree to it. Every inflate overload ends in the
 * four-argument form, which passes R.layout.activity_traffice_webview to
 * ViewDataBinding.inflateInternal, and both bind overloads end in the two-argument form. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Abstract and without bindable variables; the concrete subclass resolves each view from the
 * inflated tree and passes it to this constructor, which only stores it.
 */
public abstract class ActivityTrafficeWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView nCraveWebView;

  @NonNull
  public final TextView ncraveTimer;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgressBar;

  public ActivityTrafficeWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView nCraveWebView, TextView ncraveTimer,
      FrameLayout webViewContainer, ProgressBar webViewProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nCraveWebView = nCraveWebView;
    this.ncraveTimer = ncraveTimer;
    this.webViewContainer = webViewContainer;
    this.webViewProgressBar = webViewProgressBar;
  }

  @NonNull
  public static ActivityTrafficeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrafficeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, leaving
    // placement to the caller.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityTrafficeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrafficeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixed here decides which concrete binding is built, so these factories must
    // not be pointed at a different layout.
    return ViewDataBinding.<ActivityTrafficeWebviewBinding>inflateInternal(inflater, R.layout.activity_traffice_webview, root, attachToRoot, component);
  }

  public static ActivityTrafficeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrafficeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind looks up the binding for this layout id; the cast relies
    // on the view having been inflated from activity_traffice_webview.
    return (ActivityTrafficeWebviewBinding)bind(component, view, R.layout.activity_traffice_webview);
  }
}
