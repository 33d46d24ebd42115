/*
 * Attaches dependency injection to a fragment. Each onAttach overload first builds a wrapper
 * around the host context. It then casts the lazily created component to
 * HomeTodoListFragment_GeneratedInjector and injects the concrete HomeTodoListFragment, at most
 * once because of the injected flag. getContext and onGetLayoutInflater return contexts wrapped
 * for this fragment, and DefaultViewModelFactories decorates the default ViewModel factory.
 */
package com.teltelin.swagbucksmobile.view.home.todolist.view;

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

public abstract class Hilt_HomeTodoListFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager built inside componentLock is visible to threads that read it without
   * taking the lock.
   */
  public volatile FragmentComponentManager componentManagerField;

  /**
   * Built once by initializeComponentContext and never reset, so later attaches reuse the first
   * wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built. While it is false, getContext
   * returns null whenever the base context is null.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HomeTodoListFragment() {
    contextReady = false;
  }

  public Hilt_HomeTodoListFragment(int contentLayoutId) {
    super(contentLayoutId);
    contextReady = false;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager is set, and the inner
    // test stops two racing threads from each creating one.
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
    // Fails when a wrapper already exists for a different activity, which happens if this same
    // fragment instance is attached to a new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeat onAttach, from either overload, finds it true and skips.
      injected = true;
      ((HomeTodoListFragment_GeneratedInjector) generatedComponent()).injectHomeTodoListFragment((HomeTodoListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
