/*
 * Supplies RuntimePermissions objects, which take no dependencies, so one shared factory instance
 * serves all callers.
 */
package com.teltelin.swagbucksmobile.utils;

import dagger.internal.Factory;

public final class RuntimePermissions_Factory implements Factory<RuntimePermissions> {
  private static final RuntimePermissions_Factory INSTANCE = new RuntimePermissions_Factory();

  @Override
  public RuntimePermissions get() {
    // Each get still builds a new RuntimePermissions; only the factory itself is shared.
    return provideInstance();
  }

  public static RuntimePermissions_Factory create() {
    return INSTANCE;
  }

  public static RuntimePermissions newRuntimePermissions() {
    return new RuntimePermissions();
  }

  public static RuntimePermissions provideInstance() {
    return new RuntimePermissions();
  }
}
