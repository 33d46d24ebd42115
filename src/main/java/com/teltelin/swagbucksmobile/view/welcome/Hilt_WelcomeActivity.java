/*
 * Base class for WelcomeActivity that injects it with Hilt. The constructor registers a
 * context-available listener, and ComponentActivity fires that listener during super.onCreate, so
 * injection happens there through the component of a lazily created ActivityComponentManager.
 * After that, onCreate hands the manager's SavedStateHandleHolder the default creation extras when
 * it holds no valid ones, and onDestroy clears the holder.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked creation in componentManager(); another thread never sees a
   * half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so this activity instance is injected only once.
   */
  public boolean injected = false;

  public Hilt_WelcomeActivity() {
    // Registered in the constructor so the listener is in place before onCreate raises the
    // context-available event.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initializeComponent() {
    SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder is invalid, so a holder that already has valid extras
    // keeps them.
    if (holder.isInvalid()) {
      holder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Returns the {@link ActivityComponentManager}, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the {@link ActivityComponentManager}.
   *
   * <p>This method can be overridden to customize the {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Hilt injects the activity once, when its context becomes available.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WelcomeActivity_GeneratedInjector) generatedComponent()).injectWelcomeActivity(((WelcomeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first because it fires the context listener; injection is therefore
    // finished before initializeComponent uses the manager.
    super.onCreate(savedInstanceState);

    initializeComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Clears the holder that onCreate prepared, pairing the two lifecycle calls.
    componentManager().getSavedStateHandleHolder().clear();
  }
}
