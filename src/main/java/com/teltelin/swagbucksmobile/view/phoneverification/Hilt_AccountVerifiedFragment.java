/*
 * Injects dependencies into a BaseFragment subclass. Either onAttach overload wraps the host
 * context and then asks the lazily created component to inject the concrete
 * AccountVerifiedFragment, once per instance. getContext returns the wrapped context,
 * onGetLayoutInflater clones the inflater with a wrapper tied to this fragment, and
 * DefaultViewModelFactories decorates the default ViewModel factory.
 */
package com.teltelin.swagbucksmobile.view.phoneverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.MainThread;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AccountVerifiedFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the manager assigned inside componentLock is visible to lock-free readers.
   */
  public volatile FragmentComponentManager componentManagerField;

  /**
   * Filled on the first initializeComponentContext call and never cleared, so later attaches keep
   * the first wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Comes from FragmentGetContextFix at wrapper creation. While false, a null base context makes
   * getContext return null.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AccountVerifiedFragment() {
    contextReady = false;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips synchronization after creation, and the inner check keeps racing
    // threads from building two managers.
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
      // Runs only while componentContext is null, so the first attaching context is the one
      // wrapped.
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
    // Fails if a wrapper already exists for a different activity, which means the same instance
    // was attached to a new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context wraps the original, so inflated views can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so both onAttach overloads together still inject only once.
      injected = true;
      ((AccountVerifiedFragment_GeneratedInjector) generatedComponent()).injectAccountVerifiedFragment((AccountVerifiedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
