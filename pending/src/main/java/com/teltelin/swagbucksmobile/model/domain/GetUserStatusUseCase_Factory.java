/*
 * Creates GetUserStatusUseCase objects from a user repository and a preference manager, each
 * pulled from its own provider. get() resolves both providers and passes them to newInstance,
 * which calls the constructor directly. create() only stores the providers and builds nothing yet.
 */
package com.teltelin.swagbucksmobile.model.domain;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.UserRepository;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class GetUserStatusUseCase_Factory implements Factory<GetUserStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferenceManager> prefMangerProvider;

  public GetUserStatusUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferenceManager> prefMangerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefMangerProvider = prefMangerProvider;
  }

  @Override
  public GetUserStatusUseCase get() {
    // Providers are resolved in argument order, repository first, and a new use case is built on
    // every call.
    return newInstance(userRepositoryProvider.get(), prefMangerProvider.get());
  }

  public static GetUserStatusUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferenceManager> prefMangerProvider) {
    return new GetUserStatusUseCase_Factory(userRepositoryProvider, prefMangerProvider);
  }

  public static GetUserStatusUseCase newInstance(UserRepository userRepository,
      AppPreferenceManager prefManger) {
    // Arguments go straight to the constructor with no null check on them.
    return new GetUserStatusUseCase(userRepository, prefManger);
  }
}
