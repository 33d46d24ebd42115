package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Base class for inflated fragment_scan_permission layouts (written in the shape of the generated bindings).
 */
public abstract class FragmentScanPermissionBinding extends ViewDataBinding {

  @NonNull
  public final Button idBtnEnable;

  @NonNull
  public final ImageView idIv;

  @NonNull
  public final TextView idTvDesc;

  @NonNull
  public final TextView idTvTitle;

  public FragmentScanPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button idBtnEnable, ImageView idIv, TextView idTvDesc, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnEnable = idBtnEnable;
    this.idIv = idIv;
    this.idTvDesc = idTvDesc;
    this.idTvTitle = idTvTitle;
  }

  public static FragmentScanPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanPermissionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scan_permission);
  }

  @NonNull
  public static FragmentScanPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentScanPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_permission, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentScanPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentScanPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_permission, null, false,
        component);
  }
}
