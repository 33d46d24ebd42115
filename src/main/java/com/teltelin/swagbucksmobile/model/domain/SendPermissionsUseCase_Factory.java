/*
 * Creates SendPermissionsUseCase objects from a user repository, a preference manager and a Gson
 * instance, each resolved from its own provider when get() runs. The Gson dependency carries the
 * AppModule.DefaultGson qualifier, so the instance bound under that qualifier is injected, not an
 * unqualified Gson.
 */
package com.teltelin.swagbucksmobile.model.domain;

import com.google.gson.Gson;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.UserRepository;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.DefaultGson")
public final class SendPermissionsUseCase_Factory implements Factory<SendPermissionsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  /**
   * Supplies the Gson bound under the DefaultGson qualifier recorded on the class.
   */
  private final Provider<Gson> gsonProvider;

  public SendPermissionsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider, Provider<Gson> gsonProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SendPermissionsUseCase get() {
    // Providers resolve in constructor order: repository, preferences, then Gson. A new use case
    // comes back on every call.
    return newInstance(userRepositoryProvider.get(), prefManagerProvider.get(), gsonProvider.get());
  }

  public static SendPermissionsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider, Provider<Gson> gsonProvider) {
    return new SendPermissionsUseCase_Factory(userRepositoryProvider, prefManagerProvider, gsonProvider);
  }

  public static SendPermissionsUseCase newInstance(UserRepository userRepository,
      AppPreferenceManager prefManager, Gson gson) {
    // Plain constructor call, with no null check on any argument.
    return new SendPermissionsUseCase(userRepository, prefManager, gson);
  }
}
