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
import com.teltelin.swagbucksmobile.view.common.CircleImageView;

@SuppressWarnings("all")
public abstract class ViewNavigationDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView userNameTxt;

  /**
   * The declared type is the app's own CircleImageView, so the layout must put that class at this
   * id or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userProfileImg;

  @NonNull
  public final TextView userSbTxt;

  /**
   * The parameter order here is name, image, second text, and the subclass supplies them from
   * slots 2, 1 and 3.
   */
  public ViewNavigationDrawerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView userNameTxt, CircleImageView userProfileImg,
      TextView userSbTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userNameTxt = userNameTxt;
    this.userProfileImg = userProfileImg;
    this.userSbTxt = userSbTxt;
  }

  public static ViewNavigationDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNavigationDrawerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree keyed by the layout id instead of inflating a new one.
    return (ViewNavigationDrawerHeaderBinding)bind(component, view, R.layout.view_navigation_drawer_header);
  }

  @Deprecated
  @NonNull
  public static ViewNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the inflated root take its layout parameters from it, even when
    // attachToRoot is false.
    return (ViewNavigationDrawerHeaderBinding)inflateInternal(inflater, R.layout.view_navigation_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewNavigationDrawerHeaderBinding)inflateInternal(inflater, R.layout.view_navigation_drawer_header, null, false, component);
  }
}
