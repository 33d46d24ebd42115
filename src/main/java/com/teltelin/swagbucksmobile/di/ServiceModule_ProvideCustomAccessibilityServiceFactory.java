/*
 * Supplies the CustomAccessibilityService binding by calling
 * ServiceModule.provideCustomAccessibilityService. The graph builds the factory through create and
 * calls get for each instance, and the static helper passes the module's result through Dagger's
 * null check, so a null throws when it is provided.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideCustomAccessibilityServiceFactory implements Factory<CustomAccessibilityService> {
  private final ServiceModule module;

  private ServiceModule_ProvideCustomAccessibilityServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CustomAccessibilityService get() {
    return provideCustomAccessibilityService(module);
  }

  public static ServiceModule_ProvideCustomAccessibilityServiceFactory create(
      ServiceModule module) {
    return new ServiceModule_ProvideCustomAccessibilityServiceFactory(module);
  }

  public static CustomAccessibilityService provideCustomAccessibilityService(
      ServiceModule instance) {
    // A NullPointerException from this check means the module method returned null; this class
    // neither caches nor retries.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomAccessibilityService());
  }
}
