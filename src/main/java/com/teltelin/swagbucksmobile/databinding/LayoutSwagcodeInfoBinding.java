/*
 * Gives typed access to three views of the swagcode info layout: two close-button ImageViews and a
 * child LinearLayout. It supplies factories to create the binding. The inflate and bind overloads
 * without a component pass the default binding component to their deprecated forms. Those ask
 * ViewDataBinding to inflate or bind the layout resource and return the matching binding. All
 * three fields are final and assigned in the constructor, so they stay fixed for the binding's
 * lifetime.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutSwagcodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sb2SwagcodeInputAlertTitleCloseIv;

  @NonNull
  public final ImageView sb2SwagcodeInputScTitleCloseIv;

  @NonNull
  public final LinearLayout swagcodeInfoChildLyt;

  /**
   * The two close icons come before the child layout, matching the order in which the subclass
   * passes its slots.
   */
  public LayoutSwagcodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sb2SwagcodeInputAlertTitleCloseIv, ImageView sb2SwagcodeInputScTitleCloseIv,
      LinearLayout swagcodeInfoChildLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sb2SwagcodeInputAlertTitleCloseIv = sb2SwagcodeInputAlertTitleCloseIv;
    this.sb2SwagcodeInputScTitleCloseIv = sb2SwagcodeInputScTitleCloseIv;
    this.swagcodeInfoChildLyt = swagcodeInfoChildLyt;
  }

  @NonNull
  public static LayoutSwagcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that ordinary callers use the non-deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwagcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding ViewDataBinding creates; root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<LayoutSwagcodeInfoBinding>inflateInternal(inflater, R.layout.layout_swagcode_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwagcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwagcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view tree detached for the caller to add.
    return ViewDataBinding.<LayoutSwagcodeInfoBinding>inflateInternal(inflater, R.layout.layout_swagcode_info, null, false, component);
  }

  public static LayoutSwagcodeInfoBinding bind(@NonNull View view) {
    // Expects a view whose tree was inflated from the swagcode info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwagcodeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result from ViewDataBinding is cast to this type, which fails if the view belongs to a
    // different layout.
    return (LayoutSwagcodeInfoBinding)bind(component, view, R.layout.layout_swagcode_info);
  }
}
