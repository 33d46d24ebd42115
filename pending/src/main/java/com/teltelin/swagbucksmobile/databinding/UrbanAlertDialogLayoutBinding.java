/*
 * Gives typed access to the four text views of the urban_alert_dialog_layout layout: cancel, mess,
 * title and visit. Each inflate and bind overload ends up passing that layout id to the data
 * binding base class. The overloads without a component argument supply the default binding
 * component first.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class UrbanAlertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView mess;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView visit;

  /**
   * Stores the views handed over by the concrete subclass. The order of the four text view
   * arguments must match what that subclass passes, because they share one type and a swap would
   * still compile.
   */
  public UrbanAlertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView mess, TextView title, TextView visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.mess = mess;
    this.title = title;
    this.visit = visit;
  }

  @NonNull
  public static UrbanAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UrbanAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UrbanAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.urban_alert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UrbanAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UrbanAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<UrbanAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.urban_alert_dialog_layout, null, false, component);
  }

  public static UrbanAlertDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UrbanAlertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UrbanAlertDialogLayoutBinding)bind(component, view, R.layout.urban_alert_dialog_layout);
  }
}
