/*
 * Builds a RemoteConfigManager from a FirebaseRemoteConfig and a Gson. Each is pulled from its own
 * provider inside get and then handed to AppModule.provideRemoteConfigManager. The factory caches
 * no result, so every get call reaches the module again.
 */
package com.teltelin.swagbucksmobile.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.RemoteConfigManager;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
@DaggerGenerated
public final class AppModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final AppModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  private AppModule_ProvideRemoteConfigManagerFactory(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // The remote config provider is called before the Gson provider because arguments are
    // evaluated left to right; if the first one throws, the second is never asked.
    return provideRemoteConfigManager(module, remoteConfigProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRemoteConfigManagerFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRemoteConfigManagerFactory(module, remoteConfigProvider, gsonProvider);
  }

  public static RemoteConfigManager provideRemoteConfigManager(AppModule instance,
      FirebaseRemoteConfig remoteConfig, Gson gson) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigManager(remoteConfig, gson));
  }
}
