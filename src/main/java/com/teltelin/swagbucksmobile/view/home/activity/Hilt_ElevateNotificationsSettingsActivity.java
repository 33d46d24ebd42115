/*
 * Base class for ElevateNotificationsSettingsActivity that ties Hilt injection to the activity
 * lifecycle. The constructor registers a context-available listener that calls inject, which takes
 * the injector from the lazily built ActivityComponentManager and injects the subclass once.
 * onCreate then links the manager's SavedStateHandleHolder, setting its extras when it reports
 * itself invalid, and onDestroy clears it. getDefaultViewModelProviderFactory routes view model
 * creation through Hilt's activity factory.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ElevateNotificationsSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager shows other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeat or re-entrant call to inject does nothing.
   */
  public boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManagerHolder, which is why
   * onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ElevateNotificationsSettingsActivity() {
    this.registerContextListener();
  }

  /**
   * Registers a listener that injects this activity once its context is available.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(final Context context) {
        // AndroidX dispatches this during super.onCreate, so dependencies are set before
        // initComponentManager and before subclass code that follows super.onCreate.
        inject();
      }
    });
  }

  private void initComponentManager() {
    if (this.getApplication() instanceof GeneratedComponentManagerHolder) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only a holder reporting itself invalid is given the activity's default view model creation
      // extras.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager for this.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // Checked again under the lock because another thread may have built the manager between
        // the first check and taking the lock.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by the implementing class here in
   * order to provide a custom component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the component dependencies for this activity.
   */
  public void inject() {
    if (!injected) {
      // The cast that follows succeeds only if the component implements this activity's injector
      // interface and this object is an ElevateNotificationsSettingsActivity.
      injected = true;
      ((ElevateNotificationsSettingsActivity_GeneratedInjector) generatedComponent()).injectElevateNotificationsSettingsActivity(((ElevateNotificationsSettingsActivity)UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Returns the generated component from the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's factory is passed in as the fallback the Hilt factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected this
    // activity.
    initComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }
}
