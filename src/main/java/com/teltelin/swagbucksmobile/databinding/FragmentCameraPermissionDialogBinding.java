/*
 * Gives typed access to the title and consent text views of the fragment_camera_permission_dialog
 * layout. A binding is made either by inflating that layout through one of the inflate overloads
 * or by wrapping an already inflated root view with bind. The overloads that take no component
 * argument pass DataBindingUtil's default component to the overloads that do, so all paths reach
 * ViewDataBinding with this layout id.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentCameraPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtvwConsent;

  @NonNull
  public final TextView txtvwTitle;

  /**
   * The consent view comes before the title view here, in alphabetical order, so a subclass must
   * not swap them.
   */
  public FragmentCameraPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtvwConsent, TextView txtvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvwConsent = txtvwConsent;
    this.txtvwTitle = txtvwTitle;
  }

  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent yields a detached root, and no parent layout params are applied
    // to it.
    return ViewDataBinding.<FragmentCameraPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_camera_permission_dialog, null, false, component);
  }

  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the inflated tree
    // is also added to it.
    return ViewDataBinding.<FragmentCameraPermissionDialogBinding>inflateInternal(inflater, R.layout.fragment_camera_permission_dialog, root, attachToRoot, component);
  }

  public static FragmentCameraPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of fragment_camera_permission_dialog, because the binding is
    // looked up by that layout id and then cast.
    return (FragmentCameraPermissionDialogBinding) bind(component, view, R.layout.fragment_camera_permission_dialog);
  }
}
