/*
 * Base class for HomeOnboardingFragment that performs its Hilt injection on attach. The first
 * attach wraps the host context in a FragmentComponentManager wrapper and injects the fragment
 * through the component of a manager created lazily under a lock. From then on getContext returns
 * that wrapper, the layout inflater is cloned around a wrapped context, and the default view-model
 * factory is wrapped for Hilt, so everything the fragment creates sees the fragment-level
 * component.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeOnboardingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach; afterwards it always holds the wrapper around the first host
   * context.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports the fix disabled for the attach context; in that case
   * getContext still returns the wrapper once the fragment has been detached.
   */
  public boolean hasHiltContext;

  /**
   * Volatile so the first, unlocked check in componentManager() never observes a partly
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before the injector call, so a second attach or a nested onAttach skips
   * injection.
   */
  public boolean injected = false;

  /**
   * Creates a new instance of the {@link FragmentComponentManager}.
   *
   * <p>This method can be overridden to customize the {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager is built; the second check inside
    // componentLock keeps two threads that both saw null from each calling createComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; every later call leaves the existing wrapper in
    // place.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the wrapper's activity must be the one now passed in; a different
    // activity fails this check with the message instead of reusing the old wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach(Context) in the framework may forward to onAttach(Activity), so both overloads can
    // run for one attach; the wrapper null check and the injected flag make the second pass do
    // nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to a wrapped context lets inflated views find the fragment's
    // component from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Null is returned only when detached with hasHiltContext false; in every other case the
    // wrapper already exists or can be built from the super context.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes the delegate of the Hilt factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt injects the fragment the first time it is attached.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeOnboardingFragment_GeneratedInjector) generatedComponent()).injectHomeOnboardingFragment(((HomeOnboardingFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
