/*
 * Holds typed references to four views of R.layout.activity_invite_friend: two linear layouts, a
 * dots container and a WrapContentViewPager. Instances are created through the static inflate and
 * bind methods, which route through ViewDataBinding to the binding registered for this layout id,
 * such as ActivityInviteFriendBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and overloads without a parent pass a null root and
 * attachToRoot false.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager;

public abstract class ActivityInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inviteFrndEmailLayout;

  @NonNull
  public final LinearLayout inviteFrndTextLayout;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Declared with the app's WrapContentViewPager type, so callers get that subclass without
   * casting.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * ActivityInviteFriendBindingImpl calls this with entries taken from its mapBindings array, and
   * the order of these parameters decides which entry lands in which field.
   */
  public ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inviteFrndEmailLayout, LinearLayout inviteFrndTextLayout,
      LinearLayout layoutDots, WrapContentViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFrndEmailLayout = inviteFrndEmailLayout;
    this.inviteFrndTextLayout = inviteFrndTextLayout;
    this.layoutDots = layoutDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the invite-friend layout id; with attachToRoot true the tree is added to root.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, under the component given.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
  }

  public static ActivityInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding type.
    return (ActivityInviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
  }
}
