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
 * Binding for R.layout.layout_every_day_receipt, with the views of that layout that the app's code reaches.
 */
public abstract class LayoutEveryDayReceiptBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textEveryDayReceipt;

  @NonNull
  public final android.widget.ImageView receiptImageView;

  @NonNull
  public final android.widget.TextView textReceiptDesc;

  @NonNull
  public final android.widget.TextView textSbsEarned;

  @NonNull
  public final android.widget.LinearLayout surveyRootRl;

  public LayoutEveryDayReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textEveryDayReceipt,
      android.widget.ImageView receiptImageView,
      android.widget.TextView textReceiptDesc,
      android.widget.TextView textSbsEarned,
      android.widget.LinearLayout surveyRootRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEveryDayReceipt = textEveryDayReceipt;
    this.receiptImageView = receiptImageView;
    this.textReceiptDesc = textReceiptDesc;
    this.textSbsEarned = textSbsEarned;
    this.surveyRootRl = surveyRootRl;
  }

  @NonNull
  public static LayoutEveryDayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEveryDayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEveryDayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEveryDayReceiptBinding>inflateInternal(inflater, R.layout.layout_every_day_receipt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEveryDayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEveryDayReceiptBinding>inflateInternal(inflater, R.layout.layout_every_day_receipt, null, false, component);
  }

  public static LayoutEveryDayReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEveryDayReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEveryDayReceiptBinding)bind(component, view, R.layout.layout_every_day_receipt);
  }
}
