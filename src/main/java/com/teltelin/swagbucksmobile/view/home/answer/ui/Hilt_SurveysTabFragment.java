/*
 * Adds Hilt injection to SurveysTabFragment on top of BaseCapacitorFragment, without a component
 * manager of its own. Either onAttach overload builds one component context wrapper from the host
 * context and then injects once. The component is reached by casting the object itself to
 * GeneratedComponentManager. getContext and onGetLayoutInflater return wrappers tied to this
 * fragment.
 */
package com.teltelin.swagbucksmobile.view.home.answer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment;

import androidx.annotation.CallSuper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SurveysTabFragment extends BaseCapacitorFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean hasBaseContext = false;

  /**
   * Get a context wrapper with Hilt injection.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // With FragmentGetContextFix disabled, getContext keeps returning the cached wrapper after
      // detach instead of null.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The cast requires the runtime object to implement GeneratedComponentManager, which this
      // class does not declare itself.
      injected = true;
      ((SurveysTabFragment_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.<SurveysTabFragment>unsafeCast(this)).generatedComponent()).injectSurveysTabFragment(UnsafeCasts.<SurveysTabFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The wrapper is read before initialization, so a first attach always passes. Since the
    // wrapper is never rebuilt, reattaching to another activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
