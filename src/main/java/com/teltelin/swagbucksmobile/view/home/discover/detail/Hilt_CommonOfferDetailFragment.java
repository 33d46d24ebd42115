/*
 * Adds Hilt injection to CommonOfferDetailFragment, a plain AndroidX Fragment. On attach it
 * creates a single component context wrapper from the host context. inject() then obtains the
 * fragment component from a FragmentComponentManager built on first use and hands this object to
 * CommonOfferDetailFragment_GeneratedInjector. The wrapper, the inflater clone and the view model
 * factory it returns all resolve dependencies from this fragment's component.
 */
package com.teltelin.swagbucksmobile.view.home.discover.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CommonOfferDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so a thread passing the unlocked null check in componentManager() sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against double injection when both onAttach overloads run for the same attach. It is
   * set before injecting, so an injector that throws is not retried either.
   */
  public boolean injected = false;

  /**
   * Recorded once from FragmentGetContextFix alongside the wrapper; getContext uses it to decide
   * what to return after detach.
   */
  public boolean hasBaseContext = false;

  /**
   * Creates the component context wrapper once and records whether a base context exists.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the FragmentComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager, guarded by componentManagerLock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. This returns null when hasBaseContext is
    // false and the first-attach wrapper when it is true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Injects this fragment once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CommonOfferDetailFragment_GeneratedInjector) generatedComponent())
          .injectCommonOfferDetailFragment(UnsafeCasts.<CommonOfferDetailFragment>unsafeCast(this));
    }
  }

  /**
   * Adds the ComponentContext to the fragment and injects if needed. Also calls super.onAttach.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Adds the ComponentContext to the fragment and injects if needed. Also calls super.onAttach.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // componentContext is captured before initialization. On first attach it is null, so the check
    // passes; later it holds the old wrapper, so attaching to a different activity throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Returns a LayoutInflater configured with a context wrapper containing hilt injection.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater is made on every call, so views it inflates can reach
    // this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_CommonOfferDetailFragment() {
  }

  public Hilt_CommonOfferDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
