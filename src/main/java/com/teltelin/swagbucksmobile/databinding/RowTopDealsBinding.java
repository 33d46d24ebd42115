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
 * Binding for R.layout.row_top_deals, with the views of that layout that the app's code reaches.
 */
public abstract class RowTopDealsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutTopDeal;

  @NonNull
  public final android.widget.ImageView ivTopDeal;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSavings;

  @NonNull
  public final View viewSeparator;

  public RowTopDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutTopDeal,
      android.widget.ImageView ivTopDeal,
      android.widget.TextView tvDescription,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSavings,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopDeal = layoutTopDeal;
    this.ivTopDeal = ivTopDeal;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvSavings = tvSavings;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static RowTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTopDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTopDealsBinding>inflateInternal(inflater, R.layout.row_top_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTopDealsBinding>inflateInternal(inflater, R.layout.row_top_deals, null, false, component);
  }

  public static RowTopDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTopDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTopDealsBinding)bind(component, view, R.layout.row_top_deals);
  }
}
