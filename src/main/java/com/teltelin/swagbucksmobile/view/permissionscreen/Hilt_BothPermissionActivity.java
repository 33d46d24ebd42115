/*
 * Injects an AppCompatActivity through a lazily built ActivityComponentManager. Each constructor
 * registers a context-available listener that calls inject, which runs once the activity's context
 * is available. The injected flag keeps it to a single injection. onCreate then takes the
 * SavedStateHandleHolder from the manager and, if it is invalid, gives it the default ViewModel
 * creation extras. onDestroy clears the holder.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BothPermissionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the manager written under componentLock is seen by readers outside the lock.
   */
  public volatile ActivityComponentManager componentManagerField;

  public final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so later listener callbacks do nothing.
   */
  public boolean injected = false;

  @SuppressWarnings("unused")
  public Hilt_BothPermissionActivity() {
    addContextListener();
  }

  public Hilt_BothPermissionActivity(int contentLayoutId) {
    super(contentLayoutId);
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Stays null when the application is not a GeneratedComponentManager, which onDestroy checks
   * before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private void initComponent() {
    // Only an application that is a GeneratedComponentManager can back the component, so no holder
    // is fetched otherwise.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only to an invalid holder; a valid one keeps what it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null test inside the lock stops a racing thread from replacing a manager another
    // thread just created.
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BothPermissionActivity_GeneratedInjector) generatedComponent()).injectBothPermissionActivity((BothPermissionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the AppCompatActivity default factory to DefaultViewModelFactories as the fallback
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection from the listener has already happened when the
    // holder is fetched.
    initComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initComponent skipped the holder; clearing is skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
