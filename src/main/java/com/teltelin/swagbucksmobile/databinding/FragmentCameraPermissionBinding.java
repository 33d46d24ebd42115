/*
 * Exposes eight views of the fragment_camera_permission layout: an ArcLayout, a RelativeLayout,
 * five text views and a plain bottom view. Callers get a binding either by inflating the layout or
 * by binding a view that was already inflated from it. The overloads without a component argument
 * forward DataBindingUtil's default component to the overloads that take one, so both routes reach
 * ViewDataBinding with the same layout id. The concrete subclass provides the view references, and
 * they stay fixed as final fields.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

public abstract class FragmentCameraPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView txtvwAllowCamera;

  @NonNull
  public final TextView txtvwConsent;

  @NonNull
  public final TextView txtvwMsg;

  @NonNull
  public final TextView txtvwSkip;

  @NonNull
  public final TextView txtvwTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The view parameters come in alphabetical field order, not layout order, so a subclass must
   * match each slot: the third view argument becomes txtvwAllowCamera.
   */
  public FragmentCameraPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcLayout arcLayout, RelativeLayout constraintLayout,
      TextView txtvwAllowCamera, TextView txtvwConsent, TextView txtvwMsg, TextView txtvwSkip,
      TextView txtvwTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLayout = arcLayout;
    this.constraintLayout = constraintLayout;
    this.txtvwAllowCamera = txtvwAllowCamera;
    this.txtvwConsent = txtvwConsent;
    this.txtvwMsg = txtvwMsg;
    this.txtvwSkip = txtvwSkip;
    this.txtvwTitle = txtvwTitle;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree comes back detached, and no layout params
    // from a parent reach its root.
    return ViewDataBinding.<FragmentCameraPermissionBinding>inflateInternal(inflater, R.layout.fragment_camera_permission, null, false, component);
  }

  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving a parent lets its layout params apply to the root, and the tree is added to that
    // parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentCameraPermissionBinding>inflateInternal(inflater, R.layout.fragment_camera_permission, root, attachToRoot, component);
  }

  public static FragmentCameraPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_camera_permission, since the binding is
    // resolved for that layout id before the cast.
    return (FragmentCameraPermissionBinding) bind(component, view, R.layout.fragment_camera_permission);
  }
}
