package com.teltelin.swagbucksmobile.di;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Built from the application context, never an activity.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private AppModule_ProvideAppUpdateManagerFactory(AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, appContextProvider.get());
  }

  public static AppModule_ProvideAppUpdateManagerFactory create(AppModule module, Provider<Context> appContextProvider) {
    return new AppModule_ProvideAppUpdateManagerFactory(module, appContextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(appContext));
  }
}
