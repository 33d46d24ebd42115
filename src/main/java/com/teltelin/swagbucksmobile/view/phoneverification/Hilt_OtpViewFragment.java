/*
 * Provides dependency injection for a plain fragment. On either onAttach overload it wraps the
 * host context, then casts the lazily created component to OtpViewFragment_GeneratedInjector and
 * injects the concrete OtpViewFragment, at most once per instance. getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment, and DefaultViewModelFactories
 * decorates the default ViewModel factory.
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

public abstract class Hilt_OtpViewFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager created under componentLock is visible to readers that skip the lock.
   */
  public volatile FragmentComponentManager componentManagerField;

  /**
   * Made once by initializeComponentContext and kept, so reattaching does not rebuild it.
   */
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix at wrapper creation. While false, getContext returns null
   * whenever the base context is null.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OtpViewFragment() {
    contextReady = false;
  }

  /**
   * Passes the layout id to Fragment; context handling is the same as with the no-argument
   * constructor.
   */
  public Hilt_OtpViewFragment(int contentLayoutId) {
    super(contentLayoutId);
    contextReady = false;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the field is set, and the inner
    // check prevents a duplicate manager.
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
      // The null guard means the context seen at the first attach is the one wrapped.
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
    // Fails if a wrapper already exists for another activity, which happens when this instance is
    // attached to a new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater in the clone lets views inflated here reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a second onAttach from either overload does nothing.
      injected = true;
      ((OtpViewFragment_GeneratedInjector) generatedComponent()).injectOtpViewFragment((OtpViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed over as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
