package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.row_discover_adgem_offers, in the shape the data-binding compiler gives: one row of a partner offer wall (thumbnail, title, detail, SB).
 */
public abstract class RowDiscoverAdgemOffersBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowDiscoverDetail;

  @NonNull
  public final LinearLayout rowDiscoverOffersParentLyt;

  @NonNull
  public final TextView rowDiscoverSbTv;

  @NonNull
  public final ImageView rowDiscoverThumbIv;

  @NonNull
  public final TextView rowDiscoverTitleTv;

  public RowDiscoverAdgemOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowDiscoverDetail, LinearLayout rowDiscoverOffersParentLyt, TextView rowDiscoverSbTv,
      ImageView rowDiscoverThumbIv, TextView rowDiscoverTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowDiscoverDetail = rowDiscoverDetail;
    this.rowDiscoverOffersParentLyt = rowDiscoverOffersParentLyt;
    this.rowDiscoverSbTv = rowDiscoverSbTv;
    this.rowDiscoverThumbIv = rowDiscoverThumbIv;
    this.rowDiscoverTitleTv = rowDiscoverTitleTv;
  }

  @NonNull
  public static RowDiscoverAdgemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDiscoverAdgemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDiscoverAdgemOffersBinding>inflateInternal(inflater, R.layout.row_discover_adgem_offers, root, attachToRoot, component);
  }

  public static RowDiscoverAdgemOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscoverAdgemOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowDiscoverAdgemOffersBinding)bind(component, view, R.layout.row_discover_adgem_offers);
  }
}
