/*
 * Base class for ForgotPasswordStep1 that hooks the fragment into Hilt injection on top of
 * BaseFragment. Attaching wraps the host context once, then injects the fragment a single time
 * through a fragment component manager built lazily under componentLock. getContext, the layout
 * inflater and the default ViewModel factory go through that wrapper or Hilt's factories, so the
 * fragment's views and view models resolve its bindings.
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

public abstract class Hilt_ForgotPasswordStep1 extends BaseFragment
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
    // Rejects a second attach to a different activity, because the cached wrapper and component
    // belong to the first one.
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
    // Only the first attach builds the wrapper, and the context-fix flag is read once from that
    // same host context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());}

  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  @Override
  public Context getContext() {
    // A detached fragment gets null here rather than the cached wrapper, unless the library flag
    // turns that behaviour off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());}

  public void inject() {
    // Guards against a second injection when repeated attaches or both onAttach overloads call
    // this.
    if (!injected) {
      injected = true;
      ((ForgotPasswordStep1_GeneratedInjector)generatedComponent()).injectForgotPasswordStep1(UnsafeCasts.unsafeCast(this));
    }}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));}
}
