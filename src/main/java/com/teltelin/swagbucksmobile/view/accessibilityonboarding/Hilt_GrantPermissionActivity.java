package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import com.teltelin.swagbucksmobile.view.BaseActivity;

/**
 * Base for GrantPermissionActivity that builds its dependency component lazily and injects it once, as soon
 * as a context becomes available.
 */
public abstract class Hilt_GrantPermissionActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_GrantPermissionActivity() {
    this.registerContextListener();
  }

  /**
   * Injection runs from the context-available callback, which fires before onCreate, so injected
   * fields are ready before subclass code.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so the manager is created only once across
    // threads.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /* Injection */
  public void inject() {
    // The flag makes injection happen at most once per instance.
    if (!injected) {
      injected = true;
      ((GrantPermissionActivity_GeneratedInjector) generatedComponent()).injectGrantPermissionActivity(UnsafeCasts.<GrantPermissionActivity>unsafeCast(this));
    }
  }

  /* Generated Component */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so injected ViewModels resolve while others fall back to the
    // default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate so the component manager sees the created state.
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases activity-scoped component state when the activity ends.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
