/*
 * Supplies a LoginHelper by asking the stored AppModule for one on every get call; the module
 * method takes no arguments, so the module reference is the factory's only state.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.LoginHelper;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names Singleton, but get holds no instance, so each call reaches the module
 * again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLoginHelperFactory implements Factory<LoginHelper> {
  private final AppModule module;

  private AppModule_ProvideLoginHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginHelper get() {
    return provideLoginHelper(module);
  }

  public static AppModule_ProvideLoginHelperFactory create(AppModule module) {
    return new AppModule_ProvideLoginHelperFactory(module);
  }

  public static LoginHelper provideLoginHelper(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginHelper());
  }
}
