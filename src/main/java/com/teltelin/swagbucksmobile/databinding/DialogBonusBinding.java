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
 * Binding for R.layout.dialog_bonus, with the views of that layout that the app's code reaches.
 */
public abstract class DialogBonusBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View composeView;

  public DialogBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBonusBinding>inflateInternal(inflater, R.layout.dialog_bonus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBonusBinding>inflateInternal(inflater, R.layout.dialog_bonus, null, false, component);
  }

  public static DialogBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBonusBinding)bind(component, view, R.layout.dialog_bonus);
  }
}
