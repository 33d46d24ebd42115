package com.teltelin.swagbucksmobile.di;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideAppCheckProviderFactoryFactory implements Factory<AppCheckProviderFactory> {
  @Override
  public AppCheckProviderFactory get() {
    return provideAppCheckProviderFactory();
  }

  public static FirebaseModule_ProvideAppCheckProviderFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCheckProviderFactory provideAppCheckProviderFactory() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideAppCheckProviderFactory());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideAppCheckProviderFactoryFactory INSTANCE = new FirebaseModule_ProvideAppCheckProviderFactoryFactory();
  }
}
