/*
 * Base class for ForgotPasswordStep2 that adds Hilt injection on top of BaseFragment. On attach
 * the host context is wrapped once and the fragment is injected a single time through a fragment
 * component manager that is created lazily behind componentLock. getContext, the layout inflater
 * and the default ViewModel factory are routed through that wrapper or Hilt's factories, so
 * everything built for the fragment can reach its bindings.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForgotPasswordStep2 extends BaseFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Attaching again to a different activity fails here, since the wrapper and component were
    // built for the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();}

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();}

  private void initializeComponentContext() {
    // The null check makes this a one-time setup: the wrapper and the context-fix flag both come
    // from the first host context seen.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());}

  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile read skips the lock once a manager exists, and the
      // inner check stops two threads from building two managers.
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

  @Override
  public Context getContext() {
    // Returns null once the fragment is detached, unless the library flag disables that check, in
    // which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());}

  public void inject() {
    // Only the first call injects; repeated attaches and the two onAttach overloads all reach this
    // method.
    if (!injected) {
      injected = true;
      ((ForgotPasswordStep2_GeneratedInjector)generatedComponent()).injectForgotPasswordStep2(UnsafeCasts.unsafeCast(this));
    }}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));}
}
