/*
 * Gives a plain fragment dependency injection. Each onAttach overload builds a wrapper around the
 * host context, then injects the concrete ReverifyPhoneFragment through a FragmentComponentManager
 * created on first use. The injected flag keeps this to one injection per instance. getContext
 * returns the wrapper, onGetLayoutInflater clones the inflater with a wrapper tied to this
 * fragment, and DefaultViewModelFactories decorates the ViewModel factory.
 */
package com.teltelin.swagbucksmobile.view.phoneverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.MainThread;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReverifyPhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the manager assigned inside componentLock is published to threads reading without
   * the lock.
   */
  public volatile FragmentComponentManager componentManagerField;

  /**
   * Set once by initializeComponentContext and left in place, so a later attach reuses it.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is made. While false, getContext returns
   * null if the base context is null.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ReverifyPhoneFragment() {
    contextReady = false;
  }

  /**
   * Forwards the layout id to Fragment and otherwise matches the no-argument constructor.
   */
  public Hilt_ReverifyPhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
    contextReady = false;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the inner null test stops a thread that raced past the outer test
    // from building a second manager.
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only while componentContext is null, so only the first attaching context is wrapped.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Without a base context, a wrapped context is only handed out when contextReady allows it.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when the stored wrapper points to a different activity, meaning this same instance was
    // reattached elsewhere.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so repeated attaches through either overload inject only
      // once.
      injected = true;
      ((ReverifyPhoneFragment_GeneratedInjector) generatedComponent()).injectReverifyPhoneFragment((ReverifyPhoneFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
