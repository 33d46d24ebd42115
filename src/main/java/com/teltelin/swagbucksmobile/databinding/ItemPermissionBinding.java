package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Base class for inflated item_permission layouts (written in the shape of the generated bindings).
 */
public abstract class ItemPermissionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView idIv;

  @NonNull
  public final TextView idTvDesc;

  @NonNull
  public final TextView idTvTitle;

  public ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIv, TextView idTvDesc, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIv = idIv;
    this.idTvDesc = idTvDesc;
    this.idTvTitle = idTvTitle;
  }

  public static ItemPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPermissionBinding) ViewDataBinding.bind(component, view, R.layout.item_permission);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, null, false,
        component);
  }
}
