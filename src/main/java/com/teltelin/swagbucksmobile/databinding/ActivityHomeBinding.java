/*
 * Exposes four views of the home layout: two ComposeView hosts, the LinearLayout homeContentView
 * and a FragmentContainerView. The constructor assigns each of them once. The static inflate and
 * bind methods pass the activity_home id to the data binding library and return its result typed
 * as this class.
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

/**
 * Binding for R.layout.activity_home, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * A ComposeView hosts Compose UI inside the view tree, and the code that uses this field must
   * supply the content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView bottomNavigation;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeToolbar;

  @NonNull
  public final android.widget.LinearLayout homeContentView;

  /**
   * A container in which a fragment is placed. This binding only holds the view.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView homeNavHostFragment;

  /**
   * Stores the four views that the subclass found. Being final, they cannot change afterwards.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView bottomNavigation,
      androidx.compose.ui.platform.ComposeView composeToolbar,
      android.widget.LinearLayout homeContentView,
      androidx.fragment.app.FragmentContainerView homeNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.composeToolbar = composeToolbar;
    this.homeContentView = homeContentView;
    this.homeNavHostFragment = homeNavHostFragment;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return ActivityHomeBinding
    // without a cast.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without layout parameters from a container.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps an existing activity_home tree using the default component, which is null unless the app
   * set one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
