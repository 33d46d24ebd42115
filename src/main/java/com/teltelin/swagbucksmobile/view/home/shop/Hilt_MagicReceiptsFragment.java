/*
 * Connects MagicReceiptsFragment to Hilt injection. On attach it wraps the host context once and
 * then injects the fragment a single time through the component that a lazily created
 * FragmentComponentManager provides. getContext returns the same wrapper, and onGetLayoutInflater
 * clones the inflater around one, so inflated views and lookups see this fragment's component.
 * ViewModels come from a Hilt factory layered on the default.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MagicReceiptsFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {

  /**
   * Assigned once inside the synchronized block of componentManager; volatile so a non-null read
   * sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public ContextWrapper componentContext;
  /**
   * When true, getContext keeps handing out the cached wrapper after super.getContext() is null.
   */
  public boolean hasHiltContext = false;
  public boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call creates the wrapper and records the flag; afterwards both stay fixed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates a new component manager that creates components scoped to this Fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component-wrapped context, or null while detached outside a Hilt context.
   */
  @Override
  public Context getContext() {
    // Detached with the flag false yields null; any other case yields the cached wrapper, built
    // when first needed.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // If two threads both see null, the one that takes the lock first creates the manager, and the
    // other rechecks inside the lock and returns that instance.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public void inject() {
    // Set ahead of the injector call, so a repeat call from the other onAttach overload returns
    // without injecting.
    if (!injected) {
      injected = true;
      ((MagicReceiptsFragment_GeneratedInjector) generatedComponent()).injectMagicReceiptsFragment((MagicReceiptsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_MagicReceiptsFragment(int arg0) {
    super(arg0);
  }

  public Hilt_MagicReceiptsFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attachment passes only for the activity behind the existing wrapper; another activity
    // fails with the message below.
    Preconditions.checkState(wrappedContext == null ||
        FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
