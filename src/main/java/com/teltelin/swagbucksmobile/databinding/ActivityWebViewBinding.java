/*
 * Exposes the views of activity_web_view and declares the bindable mComplete flag that decides
 * whether the web view or the progress bar is visible. The included toolbar is exposed as its own
 * ViewToolbarBinding. The static inflate and bind overloads all narrow to the four-argument
 * inflate and two-argument bind, which pass R.layout.activity_web_view on to ViewDataBinding.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view; the subclass forwards invalidation, pending checks,
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewToolbarBinding toolbarView;

  @NonNull
  public final WebView webView;

  /**
   * May be null, which executeBindings unboxes as false, showing the progress bar and hiding the
   * web view. The setter both writes it and schedules the rebind; assigning the field directly
   * changes no view.
   */
  @Bindable
  public Boolean mComplete;

  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, ViewToolbarBinding toolbarView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setMComplete(@Nullable Boolean mComplete);

  @Nullable
  public Boolean getMComplete() {
    return mComplete;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_web_view.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
