/*
 * Dagger factory for DeviceCharacteristics, which has no dependencies. create always hands out the
 * one shared factory held in InstanceHolder, while get builds a new DeviceCharacteristics on each
 * call.
 */
package com.teltelin.swagbucksmobile.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceCharacteristics_Factory implements Factory<DeviceCharacteristics> {
  @Override
  public DeviceCharacteristics get() {
    return newInstance();
  }

  public static DeviceCharacteristics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceCharacteristics newInstance() {
    return new DeviceCharacteristics();
  }

  /**
   * The nested holder class creates the shared factory only when INSTANCE is first accessed, which
   * the JVM's class initialisation makes happen once.
   */
  public static final class InstanceHolder {
    public static final DeviceCharacteristics_Factory INSTANCE = new DeviceCharacteristics_Factory();
  }
}
