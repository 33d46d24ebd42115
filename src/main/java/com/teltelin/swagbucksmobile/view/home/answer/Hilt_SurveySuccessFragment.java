package com.teltelin.swagbucksmobile.view.home.answer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for SurveySuccessFragment that wraps its context with the fragment component and injects
 * once on attach.
 */
public abstract class Hilt_SurveySuccessFragment extends Fragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public boolean contextFromParent = false;

  public ContextWrapper contextWrapper;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_SurveySuccessFragment() {
  }

  public Hilt_SurveySuccessFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component-aware context wrapper, or null when the fragment has no host context
   * and the context did not come from a parent.
   */
  @Override
  public Context getContext() {
    // After detach the host context is gone, so null is returned unless the wrapper was built from
    // a parent context that stays valid.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * Returns an inflater whose context gives inflated views access to this fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Built only once; later attaches reuse the first wrapper, which is why onAttach(Activity)
   * checks the activity matches.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded so getContext can still return the wrapper when the host context is null.
      contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Invoked by the android framework when this Fragment is first attached to an activity. This is
   * before any lifecycle methods having been invoked (e.g. onCreate(), onViewCreated()).
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment re-attached to a different activity would keep a wrapper and injected objects
    // bound to the old one, so that case fails fast.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkArgument(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads may run on one attach; the injected flag keeps this to a single
    // injection.
    inject();
  }

  /**
   * Invoked by the android framework when this Fragment is first attached to an activity. This is
   * before any lifecycle methods having been invoked (e.g. onCreate(), onViewCreated()).
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so only one manager is ever created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /* Injection */
  public void inject() {
    // The flag prevents a second injection when both attach overloads run.
    if (!injected) {
      injected = true;
      ((SurveySuccessFragment_GeneratedInjector) generatedComponent()).injectSurveySuccessFragment(UnsafeCasts.<SurveySuccessFragment>unsafeCast(this));
    }
  }

  /* Generated component */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so injected ViewModels resolve while others fall back to the
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
