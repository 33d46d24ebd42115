/*
 * A base class that gives an AccessibilityService its Hilt dependencies. onCreate calls inject,
 * which builds a ServiceComponentManager on first use, gets the component from it and asks that
 * component to inject this service, all before the platform onCreate runs.
 */
package com.teltelin.swagbucksmobile.accessibilityservice;

import android.accessibilityservice.AccessibilityService;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomAccessibilityService extends AccessibilityService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field is first read without the lock, then checked
    // again under it, so two threads cannot each create a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((CustomAccessibilityService_GeneratedInjector) generatedComponent()).injectCustomAccessibilityService(UnsafeCasts.<CustomAccessibilityService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
