/*
 * Gives typed access to the one view of the fragment_browser_compatibility layout that is exposed
 * here, the settings icon. An instance comes either from inflating that layout with one of the
 * inflate overloads or from wrapping a view already inflated from it with bind. Each overload
 * without a component argument passes DataBindingUtil's default component on to the matching
 * overload that takes one, so the two kinds of call behave the same way.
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

public abstract class FragmentBrowserCompatibilityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingsIcon;

  /**
   * Subclasses call this with the settings icon they found in the inflated tree, and it is stored
   * once as a final field.
   */
  public FragmentBrowserCompatibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public static FragmentBrowserCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent, so callers who need those should use the ViewGroup overload.
    return ViewDataBinding.<FragmentBrowserCompatibilityBinding>inflateInternal(inflater, R.layout.fragment_browser_compatibility, null, false, component);
  }

  @NonNull
  public static FragmentBrowserCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<FragmentBrowserCompatibilityBinding>inflateInternal(inflater, R.layout.fragment_browser_compatibility, root, attachToRoot, component);
  }

  public static FragmentBrowserCompatibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserCompatibilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of a fragment_browser_compatibility tree, because the
    // binding is looked up by that layout id before the cast.
    return (FragmentBrowserCompatibilityBinding) bind(component, view, R.layout.fragment_browser_compatibility);
  }
}
