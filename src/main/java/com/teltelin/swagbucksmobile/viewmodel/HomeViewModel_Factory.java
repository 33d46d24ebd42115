/*
 * Assembles a HomeViewModel from five providers. The constructor and create only store the
 * providers. get resolves them and passes the results, in constructor order, to newHomeViewModel,
 * which calls the HomeViewModel constructor and through it LoginViewModel's. Unlike the other two
 * factories here, this one has no provideInstance step between get and the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.GetUserStatusUseCase;
import unnamed.NetworkUserRepository;
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new HomeViewModel for each get() call from the providers of LoginViewModel's dependencies.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * This provider feeds the first constructor argument, which HomeViewModel both passes to
   * LoginViewModel and keeps in its own field.
   */
  private final Provider<UserRepository> userRepositoriesProvider;

  private final Provider<NetworkUserRepository> networkUserRepositoryProvider;

  private final Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public HomeViewModel_Factory(Provider<UserRepository> userRepositoriesProvider,
      Provider<NetworkUserRepository> networkUserRepositoryProvider,
      Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.userRepositoriesProvider = userRepositoriesProvider;
    this.networkUserRepositoryProvider = networkUserRepositoryProvider;
    this.sendPermissionsUseCaseProvider = sendPermissionsUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Each of the five parameter types is different, so swapping two arguments fails to compile and
   * cannot wire a dependency to the wrong slot.
   */
  @Override
  public HomeViewModel get() {
    // Nothing is cached, so every provider is asked again on every call.
    return newHomeViewModel(userRepositoriesProvider.get(), networkUserRepositoryProvider.get(),
        sendPermissionsUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), preferenceManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<UserRepository> userRepositoriesProvider,
      Provider<NetworkUserRepository> networkUserRepositoryProvider,
      Provider<SendPermissionsUseCase> sendPermissionsUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    // None of the providers is called here, so a provider that fails only shows up on the first
    // get call.
    return new HomeViewModel_Factory(userRepositoriesProvider, networkUserRepositoryProvider,
        sendPermissionsUseCaseProvider, getUserStatusUseCaseProvider, preferenceManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers.
   */
  public static HomeViewModel newHomeViewModel(UserRepository repository,
      NetworkUserRepository networkUserRepository, SendPermissionsUseCase sendPermissionsUseCase,
      GetUserStatusUseCase getUserStatusUseCase, AppPreferenceManager preferenceManager) {
    // An exception thrown by the HomeViewModel or LoginViewModel constructor reaches the caller,
    // because nothing here catches it.
    return new HomeViewModel(repository, networkUserRepository, sendPermissionsUseCase,
        getUserStatusUseCase, preferenceManager);
  }
}
