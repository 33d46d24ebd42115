/*
 * Base binding type for the view_shop layout, with static factories that either inflate that
 * layout or wrap a view already inflated from it. The short overloads fill in DataBindingUtil's
 * default binding component and delegate to the deprecated overloads. Those pass
 * R.layout.view_shop to ViewDataBinding's bind or inflateInternal and cast the result to
 * ViewShopBinding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewShopBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  public ViewShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_shop layout, and the cast holds only if the binding for that
    // layout id is a ViewShopBinding.
    return (ViewShopBinding)bind(component, view, R.layout.view_shop);
  }

  @Deprecated
  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ViewShopBinding)inflateInternal(inflater, R.layout.view_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, so the
    // caller must add it to a hierarchy itself.
    return (ViewShopBinding)inflateInternal(inflater, R.layout.view_shop, null, false, component);
  }
}
