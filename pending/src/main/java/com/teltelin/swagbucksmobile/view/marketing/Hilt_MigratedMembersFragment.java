/*
 * Base class for MigratedMembersFragment that wires the fragment into Hilt dependency injection.
 * On attach it wraps the host context in a component context, then injects the fragment once
 * through a fragment component manager that is created lazily under a lock. getContext, the layout
 * inflater and the default ViewModel factory all go through that wrapper or Hilt's factories, so
 * views and view models built for the fragment see its bindings.
 */
package com.teltelin.swagbucksmobile.view.marketing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MigratedMembersFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MigratedMembersFragment() {
    super();}

  public Hilt_MigratedMembersFragment(int contentLayoutId) {
    super(contentLayoutId);}

  @Override
  public Context getContext() {
    // A detached fragment has a null super.getContext(); unless the library flag turns this check
    // off, null is returned here instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;}

  private void initializeComponentContext() {
    // Runs only once, so later attaches keep the first wrapper, and the flag is read from that
    // same host context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());}

  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A re-attach must land in the same activity that the wrapper was built for; a different
    // activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();}

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();}

  public void inject() {
    // The flag limits injection to one pass, even when attach runs more than once or both onAttach
    // overloads call inject.
    if (!injected) {
      injected = true;
      ((MigratedMembersFragment_GeneratedInjector)generatedComponent()).injectMigratedMembersFragment(UnsafeCasts.unsafeCast(this));
    }}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));}

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();}

      }
    }
    return componentManager;}

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();}
}
