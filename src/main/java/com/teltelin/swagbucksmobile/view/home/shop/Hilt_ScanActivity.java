/*
 * Connects ScanActivity to Hilt injection. Each constructor registers a listener that injects the
 * activity once its context becomes available, using the component from a lazily created
 * ActivityComponentManager. onCreate then obtains the SavedStateHandleHolder and seeds its extras
 * when it is invalid, and onDestroy clears it. ViewModels come from a Hilt factory wrapping the
 * default one.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScanActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Written once under componentLock by componentManager; volatile so a non-null read sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_ScanActivity() {
    super();
    // Registered in the constructor, before any lifecycle callback, so injection happens as soon
    // as a context is available.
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

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initializeComponent() {
    // If the application does not implement GeneratedComponentManager, the holder stays null and
    // onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the activity's default creation extras; a valid holder
      // keeps what it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates a new component manager that is used to create a component base on this Activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before the injector runs, so any later call does nothing.
    if (!injected) {
      injected = true;
      ((ScanActivity_GeneratedInjector) generatedComponent()).injectScanActivity((ScanActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_ScanActivity(int arg0) {
    super(arg0);
    // This constructor registers the listener as well, so injection happens whichever constructor
    // builds the activity.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which in androidx dispatches the context-available listeners, so
    // the activity is already injected here.
    initializeComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when initializeComponent skipped it or when onCreate never reached it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
