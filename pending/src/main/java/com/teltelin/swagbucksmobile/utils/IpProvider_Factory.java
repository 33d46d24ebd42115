/*
 * Builds IpProvider instances for Dagger from a NoBaseURLApiService and a CoroutineScope. create
 * stores one Provider for each, and get resolves both and passes them to newInstance, which calls
 * the constructor. No instance is cached here, so each get call returns a new IpProvider.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.modules.networking.data.service.NoBaseURLApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IpProvider_Factory implements Factory<IpProvider> {
  private final Provider<NoBaseURLApiService> noBaseURLApiServiceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private IpProvider_Factory(Provider<NoBaseURLApiService> noBaseURLApiServiceProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.noBaseURLApiServiceProvider = noBaseURLApiServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IpProvider get() {
    // Both providers are resolved again on each call, in the same order as the constructor
    // parameters.
    return newInstance(noBaseURLApiServiceProvider.get(), scopeProvider.get());
  }

  public static IpProvider_Factory create(
      Provider<NoBaseURLApiService> noBaseURLApiServiceProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Only keeps the providers; nothing is resolved until get is called.
    return new IpProvider_Factory(noBaseURLApiServiceProvider, scopeProvider);
  }

  public static IpProvider newInstance(NoBaseURLApiService noBaseURLApiService,
      CoroutineScope scope) {
    // Direct construction path for callers that already hold both dependencies.
    return new IpProvider(noBaseURLApiService, scope);
  }
}
