/*
 * Binds and inflates R.layout.view_invite_page_first, whose only exposed view is an image view
 * held in a public final field. The short bind and inflate overloads fill in DataBindingUtil's
 * default component and delegate to the component-taking forms. Those call bind(component, view,
 * layoutId) or inflateInternal and cast the result to this type.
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
public abstract class ViewInvitePageFirstBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The same field name appears in the second and third page
   * bindings, but each one belongs to its own layout.
   */
  @NonNull
  public final ImageView inviteFriendsPagerIv;

  public ViewInvitePageFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inviteFriendsPagerIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFriendsPagerIv = inviteFriendsPagerIv;
  }

  public static ViewInvitePageFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInvitePageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInvitePageFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating, and the library uses the layout id to
    // choose the binding class.
    return (ViewInvitePageFirstBinding)bind(component, view, R.layout.view_invite_page_first);
  }

  @Deprecated
  @NonNull
  public static ViewInvitePageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewInvitePageFirstBinding)inflateInternal(inflater, R.layout.view_invite_page_first, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInvitePageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInvitePageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller gets a detached root and must add it to
    // a container itself.
    return (ViewInvitePageFirstBinding)inflateInternal(inflater, R.layout.view_invite_page_first, null, false, component);
  }
}
