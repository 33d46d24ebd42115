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
 * Binding for R.layout.row_coupons, with the views of that layout that the app's code reaches.
 */
public abstract class RowCouponsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bestValueIv;

  @NonNull
  public final android.widget.TextView codeText1Tv;

  @NonNull
  public final android.widget.Button copyButton1;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView expTv;

  @NonNull
  public final android.widget.TextView title1Tv;

  public RowCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bestValueIv,
      android.widget.TextView codeText1Tv,
      android.widget.Button copyButton1,
      android.widget.TextView tvCode,
      android.widget.TextView expTv,
      android.widget.TextView title1Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestValueIv = bestValueIv;
    this.codeText1Tv = codeText1Tv;
    this.copyButton1 = copyButton1;
    this.tvCode = tvCode;
    this.expTv = expTv;
    this.title1Tv = title1Tv;
  }

  @NonNull
  public static RowCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCouponsBinding>inflateInternal(inflater, R.layout.row_coupons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCouponsBinding>inflateInternal(inflater, R.layout.row_coupons, null, false, component);
  }

  public static RowCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCouponsBinding)bind(component, view, R.layout.row_coupons);
  }
}
