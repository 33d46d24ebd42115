/*
 * Wraps the row_swagcode_list layout, exposing its ImageView, its LinearLayout and three TextViews
 * so callers reach them without findViewById. Static bind wraps an already inflated view, and
 * static inflate creates the layout. Each overload without a component asks DataBindingUtil for
 * the default one and delegates to its deprecated counterpart. That counterpart passes
 * R.layout.row_swagcode_list to ViewDataBinding's bind or inflateInternal and casts the result.
 * The constructor forwards the component, root and field count to the base class and stores the
 * five views.
 */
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

public abstract class RowSwagcodeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteNotificationImgvw;

  @NonNull
  public final LinearLayout messageRowLL;

  @NonNull
  public final TextView sb2SwagcodeAlertRowDate;

  @NonNull
  public final TextView sb2SwagcodeAlertRowMessage;

  @NonNull
  public final TextView sb2SwagcodeAlertRowTitle;

  public RowSwagcodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteNotificationImgvw, LinearLayout messageRowLL, TextView sb2SwagcodeAlertRowDate,
      TextView sb2SwagcodeAlertRowMessage, TextView sb2SwagcodeAlertRowTitle) {
    // A subclass must pass the views in exactly this parameter order; the three TextView
    // parameters sit side by side, so swapping two of them would still compile and point the
    // fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteNotificationImgvw = deleteNotificationImgvw;
    this.messageRowLL = messageRowLL;
    this.sb2SwagcodeAlertRowDate = sb2SwagcodeAlertRowDate;
    this.sb2SwagcodeAlertRowMessage = sb2SwagcodeAlertRowMessage;
    this.sb2SwagcodeAlertRowTitle = sb2SwagcodeAlertRowTitle;
  }

  public static RowSwagcodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSwagcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSwagcodeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSwagcodeListBinding)bind(component, view, R.layout.row_swagcode_list);
  }

  @Deprecated
  @NonNull
  public static RowSwagcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root itself.
    return (RowSwagcodeListBinding)inflateInternal(inflater, R.layout.row_swagcode_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowSwagcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSwagcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the root gets no container layout parameters and is returned
    // unattached.
    return (RowSwagcodeListBinding)inflateInternal(inflater, R.layout.row_swagcode_list, null, false, component);
  }
}
