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
 * Binding for R.layout.fragment_select_to_scan, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentSelectToScanBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.ProgressBar loadingBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultsList;

  @NonNull
  public final android.widget.ImageView storeimageIV;

  @NonNull
  public final android.widget.TextView titleText;

  public FragmentSelectToScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLayout,
      android.widget.ImageView headerImage,
      android.widget.ProgressBar loadingBar,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView resultsList,
      android.widget.ImageView storeimageIV,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.loadingBar = loadingBar;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.storeimageIV = storeimageIV;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectToScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectToScanBinding>inflateInternal(inflater, R.layout.fragment_select_to_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectToScanBinding>inflateInternal(inflater, R.layout.fragment_select_to_scan, null, false, component);
  }

  public static FragmentSelectToScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectToScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectToScanBinding)bind(component, view, R.layout.fragment_select_to_scan);
  }
}
