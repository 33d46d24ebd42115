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
 * Binding for R.layout.fragment_account_verified_successfully, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentAccountVerifiedSuccessfullyBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.Button btnGetStarted;

  public FragmentAccountVerifiedSuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.Button btnGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.btnGetStarted = btnGetStarted;
  }

  @NonNull
  public static FragmentAccountVerifiedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountVerifiedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountVerifiedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountVerifiedSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_account_verified_successfully, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountVerifiedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountVerifiedSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_account_verified_successfully, null, false, component);
  }

  public static FragmentAccountVerifiedSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountVerifiedSuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountVerifiedSuccessfullyBinding)bind(component, view, R.layout.fragment_account_verified_successfully);
  }
}
