/*
 * Exposes six views of the successful-scan dialog layout: a check image, a cross image, a
 * scan-more container and text views for the message, the scan-more label and the title. Static
 * factories inflate R.layout.dialog_successful_scan or bind a view already created from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * variants that take one, and those end in ViewDataBinding's bind or inflateInternal, with the
 * result cast to this class. Both image views and all text views are typed fields, so callers need
 * no casts.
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

public abstract class DialogSuccessfulScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedIV;

  @NonNull
  public final ImageView crossIV;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvScanMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the six views supplied by a subclass into final fields. The local field count goes
   * straight to the base class.
   */
  public DialogSuccessfulScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedIV, ImageView crossIV, LinearLayout llScanMore, TextView tvMessage,
      TextView tvScanMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIV = checkedIV;
    this.crossIV = crossIV;
    this.llScanMore = llScanMore;
    this.tvMessage = tvMessage;
    this.tvScanMore = tvScanMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view previously inflated from the successful-scan layout rather than inflating a fresh
   * copy.
   */
  public static DialogSuccessfulScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuccessfulScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and, when attachToRoot is true, adds the new hierarchy to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessfulScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSuccessfulScanBinding)bind(component, view, R.layout.dialog_successful_scan);
  }

  @Deprecated
  @NonNull
  public static DialogSuccessfulScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSuccessfulScanBinding)inflateInternal(inflater, R.layout.dialog_successful_scan, root, attachToRoot, component);
  }

  /**
   * Leaves the inflated dialog content without a parent, so the caller must attach the root it
   * receives.
   */
  @NonNull
  public static DialogSuccessfulScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessfulScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSuccessfulScanBinding)inflateInternal(inflater, R.layout.dialog_successful_scan, null, false, component);
  }
}
