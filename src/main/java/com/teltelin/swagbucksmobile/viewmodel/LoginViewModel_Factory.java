/*
 * Dagger Factory that builds a LoginViewModel from five providers. Each get call asks every
 * provider for a value and passes them to newInstance in constructor order, so every call creates
 * a new view model. Whether the dependencies are shared is up to the providers. The static create
 * and newInstance let callers build the factory, or the model directly, without going through get.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.UserRepository;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import unnamed.GetUserStatusUseCase;
import unnamed.NetworkUserRepository;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Only the providers are held, so no dependency is fetched until get runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkUserRepository> networkUserRepositoryProvider;

  private final Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkUserRepository> networkUserRepositoryProvider,
      Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkUserRepositoryProvider = networkUserRepositoryProvider;
    this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are queried left to right in this order, each once per call, and their values are
    // passed positionally to the constructor.
    return newInstance(userRepositoryProvider.get(), networkUserRepositoryProvider.get(), sendPermissionsUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), preferenceManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkUserRepository> networkUserRepositoryProvider,
      Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, networkUserRepositoryProvider, sendPermissionsUseCaseProvider, getUserStatusUseCaseProvider, preferenceManagerProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, bypassing the providers.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      NetworkUserRepository networkUserRepository, SendPermissionsUseCase sendPermissionsUseCase,
      GetUserStatusUseCase getUserStatusUseCase, AppPreferenceManager preferenceManager) {
    return new LoginViewModel(userRepository, networkUserRepository, sendPermissionsUseCase, getUserStatusUseCase, preferenceManager);
  }
}
