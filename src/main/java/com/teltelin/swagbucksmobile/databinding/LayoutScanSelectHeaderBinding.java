/*
 * Holds the four views of layout_scan_select_header as final fields: two LinearLayouts, llSbCount
 * and scanHeaderLayout, and two TextViews, selectItemTV and tvItemSbCount. A caller obtains an
 * instance by inflating the layout or by binding an existing view, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The deprecated overloads do the work by
 * calling ViewDataBinding with R.layout.layout_scan_select_header and casting the result.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutScanSelectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSbCount;

  @NonNull
  public final LinearLayout scanHeaderLayout;

  @NonNull
  public final TextView selectItemTV;

  @NonNull
  public final TextView tvItemSbCount;

  /**
   * The argument pairs share types, two LinearLayouts and two TextViews, so the caller's order
   * decides which view lands in which field.
   */
  public LayoutScanSelectHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSbCount, LinearLayout scanHeaderLayout,
      TextView selectItemTV, TextView tvItemSbCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSbCount = llSbCount;
    this.scanHeaderLayout = scanHeaderLayout;
    this.selectItemTV = selectItemTV;
    this.tvItemSbCount = tvItemSbCount;
  }

  public static LayoutScanSelectHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScanSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScanSelectHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, so it builds the binding for it and the cast
    // holds.
    return (LayoutScanSelectHeaderBinding)bind(component, view, R.layout.layout_scan_select_header);
  }

  @Deprecated
  @NonNull
  public static LayoutScanSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return (LayoutScanSelectHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_scan_select_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScanSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScanSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the top element's layout parameters are ignored
    // and the view is returned unattached.
    return (LayoutScanSelectHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_scan_select_header, null, false, component);
  }
}
