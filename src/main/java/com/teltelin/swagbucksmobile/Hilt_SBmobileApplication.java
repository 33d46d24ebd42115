package com.teltelin.swagbucksmobile;

import android.app.Application;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the application: it owns the singleton component and injects the application
 * before the platform's onCreate runs.
 */
public abstract class Hilt_SBmobileApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Builds the singleton component on first use. The application context module is the only
   * module that needs an instance; every other module of the component is static or abstract.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppHiltComponents_ApplicationComponent.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SBmobileApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate so that the application's fields are set before any code
   * that super.onCreate triggers. Subclasses overriding this must call super.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * The injected flag makes repeated calls do nothing.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe because SBmobileApplication is the only subclass.
      ((SBmobileApplication_GeneratedInjector) generatedComponent()).injectSBmobileApplication(UnsafeCasts.<SBmobileApplication>unsafeCast(this));
    }
  }
}
