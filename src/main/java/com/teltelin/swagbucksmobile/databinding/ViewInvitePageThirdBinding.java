/*
 * Binds and inflates R.layout.view_invite_page_third and exposes one image view as a public final
 * field. The short overloads supply DataBindingUtil's default component to the component-taking
 * forms. Those route to bind(component, view, layoutId) or inflateInternal and cast the library's
 * result to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

@SuppressWarnings("all")
public abstract class ViewInvitePageThirdBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. It shares its name with the first and second page bindings
   * but points into this page's own layout.
   */
  @NonNull
  public final ImageView inviteFriendsPagerIv;

  public ViewInvitePageThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inviteFriendsPagerIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFriendsPagerIv = inviteFriendsPagerIv;
  }

  public static ViewInvitePageThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInvitePageThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInvitePageThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree instead of creating one, with the layout id telling the
    // library which binding to build.
    return (ViewInvitePageThirdBinding)bind(component, view, R.layout.view_invite_page_third);
  }

  @Deprecated
  @NonNull
  public static ViewInvitePageThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewInvitePageThirdBinding)inflateInternal(inflater, R.layout.view_invite_page_third, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInvitePageThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInvitePageThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a detached root, whose layout size attributes apply only
    // after a caller adds it to a parent.
    return (ViewInvitePageThirdBinding)inflateInternal(inflater, R.layout.view_invite_page_third, null, false, component);
  }
}
