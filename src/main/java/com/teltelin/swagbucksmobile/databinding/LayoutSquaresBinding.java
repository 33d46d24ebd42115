/*
 * Holds typed references to the four views of the squares layout (two ImageViews and two
 * TextViews) and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Each factory without a component argument forwards to its deprecated sibling
 * with the default binding component. That sibling asks ViewDataBinding to inflate or bind the
 * layout resource and build the concrete binding. The fields are final and set once in the
 * constructor, so callers read them straight after creation.
 */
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

public abstract class LayoutSquaresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView squaresRedeemCodeBg;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView swaggoRedeemNo;

  /**
   * Subclasses pass views already cast from the mapped hierarchy, and the local field count goes
   * unchanged to ViewDataBinding.
   */
  public LayoutSquaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoIcon, ImageView squaresRedeemCodeBg, TextView subText, TextView swaggoRedeemNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.squaresRedeemCodeBg = squaresRedeemCodeBg;
    this.subText = subText;
    this.swaggoRedeemNo = swaggoRedeemNo;
  }

  @NonNull
  public static LayoutSquaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSquaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are also added to root, and the returned binding's
    // root is the layout's own top view.
    return ViewDataBinding.<LayoutSquaresBinding>inflateInternal(inflater, R.layout.layout_squares, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSquaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSquaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated top view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutSquaresBinding>inflateInternal(inflater, R.layout.layout_squares, null, false, component);
  }

  public static LayoutSquaresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSquaresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the squares layout, because the layout id tells
    // ViewDataBinding which binding to build.
    return (LayoutSquaresBinding)bind(component, view, R.layout.layout_squares);
  }
}
