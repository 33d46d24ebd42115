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
 * Binding for R.layout.row_swagcode_item, with the views of that layout that the app's code reaches.
 */
public abstract class RowSwagcodeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sbSwagcodeAlertRowTitle;

  @NonNull
  public final android.view.View sbSwagcodeAlertRowMessage;

  @NonNull
  public final android.view.View deleteNotification;

  @NonNull
  public final android.view.View messageRowLL;

  @NonNull
  public final android.widget.LinearLayout swagcodeInfoChildLyt;

  public RowSwagcodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sbSwagcodeAlertRowTitle,
      android.view.View sbSwagcodeAlertRowMessage,
      android.view.View deleteNotification,
      android.view.View messageRowLL,
      android.widget.LinearLayout swagcodeInfoChildLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSwagcodeAlertRowTitle = sbSwagcodeAlertRowTitle;
    this.sbSwagcodeAlertRowMessage = sbSwagcodeAlertRowMessage;
    this.deleteNotification = deleteNotification;
    this.messageRowLL = messageRowLL;
    this.swagcodeInfoChildLyt = swagcodeInfoChildLyt;
  }

  @NonNull
  public static RowSwagcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSwagcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSwagcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSwagcodeItemBinding>inflateInternal(inflater, R.layout.row_swagcode_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSwagcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSwagcodeItemBinding>inflateInternal(inflater, R.layout.row_swagcode_item, null, false, component);
  }

  public static RowSwagcodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSwagcodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSwagcodeItemBinding)bind(component, view, R.layout.row_swagcode_item);
  }
}
