/*
 * Supplies TrafficTokenRepository instances through Dagger's Factory interface. The factory needs
 * no dependencies, so one shared factory is kept, and each get() call builds a new repository with
 * the no-argument constructor.
 */
package com.teltelin.swagbucksmobile.model.repository;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrafficTokenRepository_Factory implements Factory<TrafficTokenRepository> {
  @Override
  public TrafficTokenRepository get() {
    return newInstance();
  }

  public static TrafficTokenRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrafficTokenRepository newInstance() {
    return new TrafficTokenRepository();
  }

  /**
   * The single factory sits in a nested holder class, so the JVM creates it on the first access
   * through create().
   */
  public static final class InstanceHolder {
    public static final TrafficTokenRepository_Factory INSTANCE = new TrafficTokenRepository_Factory();
  }
}
