/*
 * Supplies an ApmDependency by passing a RetrofitBaseURLInterceptor, taken from its provider, to
 * AppModule.provideAPMDependency. get() fetches the interceptor each time it is called. The static
 * provideAPMDependency lets a caller that already holds an interceptor skip the provider. The
 * class keeps no cache, so each get() asks the module again, and the singleton scope marked on it
 * is only recorded metadata.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor;

import unnamed.ApmDependency;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAPMDependencyFactory implements Factory<ApmDependency> {
  private final AppModule module;

  private final Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider;

  private AppModule_ProvideAPMDependencyFactory(AppModule module,
      Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider) {
    this.module = module;
    this.retrofitBaseURLInterceptorProvider = retrofitBaseURLInterceptorProvider;
  }

  @Override
  public ApmDependency get() {
    // The interceptor is fetched here on each call and never during construction, so building the
    // factory does not touch the interceptor provider.
    return provideAPMDependency(module, retrofitBaseURLInterceptorProvider.get());
  }

  public static AppModule_ProvideAPMDependencyFactory create(AppModule module,
      Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider) {
    return new AppModule_ProvideAPMDependencyFactory(module, retrofitBaseURLInterceptorProvider);
  }

  public static ApmDependency provideAPMDependency(AppModule instance,
      RetrofitBaseURLInterceptor retrofitBaseURLInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPMDependency(retrofitBaseURLInterceptor));
  }
}
