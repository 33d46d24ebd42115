/*
 * Gives typed access to six views of activity_grant_permission: a button, an icon and four text
 * views, each stored once by the constructor. The static bind and inflate methods ask the data
 * binding library for the activity_grant_permission binding and cast the result. The root view has
 * no public field here.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ActivityGrantPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button grantPermission;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final ImageView signupIcon;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Assigns each view once. Because the fields are final, they cannot be replaced after
   * construction.
   */
  public ActivityGrantPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button grantPermission, TextView noThanks, ImageView signupIcon, TextView txt, TextView txt1,
      TextView txt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grantPermission = grantPermission;
    this.noThanks = noThanks;
    this.signupIcon = signupIcon;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one.
   */
  public static ActivityGrantPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrantPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library return the binding for activity_grant_permission. The cast
    // relies on the view having come from that layout.
    return (ActivityGrantPermissionBinding)bind(component, view, R.layout.activity_grant_permission);
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated view is also added
   * to root.
   */
  @NonNull
  public static ActivityGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as Object. The three-argument inflate above
    // ends here.
    return (ActivityGrantPermissionBinding)inflateInternal(inflater, R.layout.activity_grant_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent.
    return (ActivityGrantPermissionBinding)inflateInternal(inflater, R.layout.activity_grant_permission, null, false, component);
  }
}
