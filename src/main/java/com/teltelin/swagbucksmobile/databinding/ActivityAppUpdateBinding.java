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
 * Binding for R.layout.activity_app_update, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityAppUpdateBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.Button dialogAppUpdateBtn;

  @NonNull
  public final android.widget.TextView dialogAppUpdateLbl1;

  @NonNull
  public final android.widget.TextView dialogAppUpdateLbl2;

  @NonNull
  public final android.widget.TextView dialogAppUpdateLbl3;

  public ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button dialogAppUpdateBtn, android.widget.TextView dialogAppUpdateLbl1,
      android.widget.TextView dialogAppUpdateLbl2, android.widget.TextView dialogAppUpdateLbl3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAppUpdateBtn = dialogAppUpdateBtn;
    this.dialogAppUpdateLbl1 = dialogAppUpdateLbl1;
    this.dialogAppUpdateLbl2 = dialogAppUpdateLbl2;
    this.dialogAppUpdateLbl3 = dialogAppUpdateLbl3;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
