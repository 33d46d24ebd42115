package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.layout_merchant_rounded, with the views of that layout that the app's code reaches.
 */
public abstract class LayoutMerchantRoundedBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMerchant;

  public LayoutMerchantRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMerchant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMerchant = ivMerchant;
  }

  @NonNull
  public static LayoutMerchantRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMerchantRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMerchantRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMerchantRoundedBinding>inflateInternal(inflater, R.layout.layout_merchant_rounded, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMerchantRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMerchantRoundedBinding>inflateInternal(inflater, R.layout.layout_merchant_rounded, null, false, component);
  }

  public static LayoutMerchantRoundedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMerchantRoundedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMerchantRoundedBinding)bind(component, view, R.layout.layout_merchant_rounded);
  }
}
