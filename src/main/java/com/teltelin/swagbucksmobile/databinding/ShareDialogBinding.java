/*
 * Gives typed handles to the seven views of the share_dialog layout, four ImageViews and three
 * LinearLayouts, and builds the binding either from an existing view or by inflating the layout.
 * Overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.share_dialog to ViewDataBinding's bind or
 * inflateInternal and cast the result. The constructor hands its first three arguments to the base
 * class and stores the views in the order received.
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

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emailContainer;

  @NonNull
  public final ImageView fbContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout sharingInnerContainerLyt;

  @NonNull
  public final ImageView sharingPreviewImage;

  @NonNull
  public final LinearLayout smsContainer;

  @NonNull
  public final ImageView twitterContainer;

  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emailContainer, ImageView fbContainer, LinearLayout mainContainer,
      LinearLayout sharingInnerContainerLyt, ImageView sharingPreviewImage,
      LinearLayout smsContainer, ImageView twitterContainer) {
    // Parameters come in name order, mixing ImageView and LinearLayout; a subclass that swaps two
    // same-typed views, such as emailContainer and fbContainer, would still compile and point the
    // fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContainer = emailContainer;
    this.fbContainer = fbContainer;
    this.mainContainer = mainContainer;
    this.sharingInnerContainerLyt = sharingInnerContainerLyt;
    this.sharingPreviewImage = sharingPreviewImage;
    this.smsContainer = smsContainer;
    this.twitterContainer = twitterContainer;
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding to the four-argument overload keeps a single place that names
    // R.layout.share_dialog for inflation with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareDialogBinding)bind(component, view, R.layout.share_dialog);
  }

  @Deprecated
  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShareDialogBinding)inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no container layout
    // parameters.
    return (ShareDialogBinding)inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }
}
