/*
 * Exposes nine views of the fragment_appusage_permission layout to callers: an ArcLayout, a
 * LinearLayout, three plain views and four text views. A binding comes from inflating that layout
 * with one of the inflate overloads or from wrapping an existing root view with bind. The
 * overloads without a component argument substitute DataBindingUtil's default component and defer
 * to the overloads that take one. The concrete subclass supplies each view reference through the
 * constructor, and the references cannot be replaced afterwards.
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
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

public abstract class FragmentAppusagePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final View dragBar;

  @NonNull
  public final View hover;

  @NonNull
  public final TextView txtvwMsg;

  @NonNull
  public final TextView txtvwNoThank;

  @NonNull
  public final TextView txtvwPlaEarn;

  @NonNull
  public final TextView txtvwTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The parameters follow the field order, which is alphabetical, so a subclass must pass each
   * view in that slot: for example, the sixth view argument becomes txtvwNoThank. Passing them in
   * tree order would assign views to the wrong fields.
   */
  public FragmentAppusagePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcLayout arcLayout, LinearLayout constraintLayout, View dragBar,
      View hover, TextView txtvwMsg, TextView txtvwNoThank, TextView txtvwPlaEarn,
      TextView txtvwTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLayout = arcLayout;
    this.constraintLayout = constraintLayout;
    this.dragBar = dragBar;
    this.hover = hover;
    this.txtvwMsg = txtvwMsg;
    this.txtvwNoThank = txtvwNoThank;
    this.txtvwPlaEarn = txtvwPlaEarn;
    this.txtvwTitle = txtvwTitle;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static FragmentAppusagePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppusagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, and no parent layout params are
    // applied to it.
    return ViewDataBinding.<FragmentAppusagePermissionBinding>inflateInternal(inflater, R.layout.fragment_appusage_permission, null, false, component);
  }

  @NonNull
  public static FragmentAppusagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppusagePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying root lets the inflater apply its layout params to the root, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<FragmentAppusagePermissionBinding>inflateInternal(inflater, R.layout.fragment_appusage_permission, root, attachToRoot, component);
  }

  public static FragmentAppusagePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppusagePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_appusage_permission tree, because the binding is
    // created for that layout id and then cast to this type.
    return (FragmentAppusagePermissionBinding) bind(component, view, R.layout.fragment_appusage_permission);
  }
}
