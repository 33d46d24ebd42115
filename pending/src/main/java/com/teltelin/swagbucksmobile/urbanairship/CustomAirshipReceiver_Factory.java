/*
 * Supplies CustomAirshipReceiver instances to Dagger: create always hands back one shared factory,
 * and each get call builds a new receiver with no dependencies through newInstance.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomAirshipReceiver_Factory implements Factory<CustomAirshipReceiver> {
  @Override
  public CustomAirshipReceiver get() {
    return newInstance();
  }

  public static CustomAirshipReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomAirshipReceiver newInstance() {
    return new CustomAirshipReceiver();
  }

  /**
   * The nested holder delays building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final CustomAirshipReceiver_Factory INSTANCE = new CustomAirshipReceiver_Factory();
  }
}
