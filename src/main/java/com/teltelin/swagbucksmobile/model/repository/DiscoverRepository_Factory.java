/*
 * Dagger factory for DiscoverRepository. create returns one shared factory, and every get call
 * builds a fresh repository through the no-argument constructor, so no repository is cached here.
 */
package com.teltelin.swagbucksmobile.model.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DiscoverRepository_Factory implements Factory<DiscoverRepository> {
  @Override
  public DiscoverRepository get() {
    return newInstance();
  }

  public static DiscoverRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoverRepository newInstance() {
    return new DiscoverRepository();
  }

  /**
   * Nested holder creates INSTANCE on first access through create, using the JVM's lazy class
   * initialization.
   */
  public static final class InstanceHolder {
    public static final DiscoverRepository_Factory INSTANCE = new DiscoverRepository_Factory();
  }
}
