/*
 * Supplies the UserSession binding by calling AppModule.provideUserSession, which takes no inputs.
 * The static helper passes the result through Dagger's null check, so a null session fails when it
 * is provided rather than later at a use site.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.UserSession;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserSessionFactory implements Factory<UserSession> {
  private final AppModule module;

  private AppModule_ProvideUserSessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserSession get() {
    // This class caches nothing, so each get asks the module again.
    return provideUserSession(module);
  }

  public static AppModule_ProvideUserSessionFactory create(AppModule module) {
    return new AppModule_ProvideUserSessionFactory(module);
  }

  public static UserSession provideUserSession(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSession());
  }
}
