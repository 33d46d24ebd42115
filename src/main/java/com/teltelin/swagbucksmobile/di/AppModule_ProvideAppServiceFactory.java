/*
 * Builds the AppService by passing three inputs, an AppPreferenceManager, a
 * RetrofitBaseURLInterceptor and a MessageBroadcaster, to AppModule.provideAppService. get()
 * fetches the three from their providers in that order on every call and passes them through the
 * static provideAppService. That static method also serves callers that already hold all three
 * objects. Nothing is cached here, so each get() asks the module again, and the singleton scope on
 * the class is only recorded metadata.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.MessageBroadcaster;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final AppModule module;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider;

  /**
   * Passed as the module's third argument; the class records no qualifier for it.
   */
  private final Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider;

  private AppModule_ProvideAppServiceFactory(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider,
      Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.retrofitBaseURLInterceptorProvider = retrofitBaseURLInterceptorProvider;
    this.interceptedMessageBroadcasterProvider = interceptedMessageBroadcasterProvider;
  }

  @Override
  public AppService get() {
    // The preference manager is fetched first; if any provider throws, the module method is never
    // called.
    return provideAppService(module, preferenceManagerProvider.get(), retrofitBaseURLInterceptorProvider.get(), interceptedMessageBroadcasterProvider.get());
  }

  public static AppModule_ProvideAppServiceFactory create(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider,
      Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider) {
    return new AppModule_ProvideAppServiceFactory(module, preferenceManagerProvider, retrofitBaseURLInterceptorProvider, interceptedMessageBroadcasterProvider);
  }

  public static AppService provideAppService(AppModule instance,
      AppPreferenceManager preferenceManager,
      RetrofitBaseURLInterceptor retrofitBaseURLInterceptor,
      MessageBroadcaster interceptedMessageBroadcaster) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // callers never receive a null AppService.
    return Preconditions.checkNotNullFromProvides(instance.provideAppService(preferenceManager, retrofitBaseURLInterceptor, interceptedMessageBroadcaster));
  }
}
