/*
 * Exposes five views of the incorrect-scan dialog layout: a cross image, an error-message
 * container and three text views for the title, cancel and try-again. It supplies static factories
 * that inflate R.layout.dialog_incorrect_scan or bind a view already built from it. The
 * convenience overloads supply DataBindingUtil's default component and forward to the overloads
 * that accept a component, which call ViewDataBinding's bind or inflateInternal and cast the
 * result to this type. Callers reach the dialog's views directly through the public final fields.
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

public abstract class DialogIncorrectScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossIV;

  @NonNull
  public final LinearLayout llErrMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Stores the five views handed in by a subclass. The fields are final and typed, so no casts or
   * lookups are needed later.
   */
  public DialogIncorrectScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossIV, LinearLayout llErrMsg, TextView tvCancel, TextView tvTitle,
      TextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossIV = crossIV;
    this.llErrMsg = llErrMsg;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  /**
   * Binds to an existing view that was inflated from the incorrect-scan layout.
   */
  public static DialogIncorrectScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIncorrectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the dialog content is attached to root right away follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIncorrectScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogIncorrectScanBinding)bind(component, view, R.layout.dialog_incorrect_scan);
  }

  @Deprecated
  @NonNull
  public static DialogIncorrectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogIncorrectScanBinding)inflateInternal(inflater, R.layout.dialog_incorrect_scan, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving it to the caller to place the returned root, for
   * example as a dialog's content.
   */
  @NonNull
  public static DialogIncorrectScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIncorrectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogIncorrectScanBinding)inflateInternal(inflater, R.layout.dialog_incorrect_scan, null, false, component);
  }
}
