/*
 * Exposes a DeleteDb under the DeleteDbInterface type. get() takes a DeleteDb from its provider
 * and lets AppModule's providesDeleteDBInterface produce the interface from it. Nothing is built
 * until get() runs.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.DeleteDb;
import com.teltelin.swagbucksmobile.model.storage.DeleteDbInterface;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvidesDeleteDBInterfaceFactory implements Factory<DeleteDbInterface> {
  private final AppModule module;

  private final Provider<DeleteDb> dbProvider;

  public AppModule_ProvidesDeleteDBInterfaceFactory(AppModule module,
      Provider<DeleteDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeleteDbInterface get() {
    // The DeleteDb is fetched on every call, so the provider's own scoping decides whether the
    // same DeleteDb is reused.
    return providesDeleteDBInterface(module, dbProvider.get());
  }

  public static AppModule_ProvidesDeleteDBInterfaceFactory create(AppModule module,
      Provider<DeleteDb> dbProvider) {
    return new AppModule_ProvidesDeleteDBInterfaceFactory(module, dbProvider);
  }

  public static DeleteDbInterface providesDeleteDBInterface(AppModule instance, DeleteDb db) {
    // A null from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteDBInterface(db));
  }
}
