package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.SettingsRepository;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new HomeViewModel for each get() call from the user and settings repository providers.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UserRepository> userRepositoriesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HomeViewModel_Factory(Provider<UserRepository> userRepositoriesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userRepositoriesProvider = userRepositoriesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is cached, so both providers are asked again on every call.
    return provideInstance(userRepositoriesProvider, settingsRepositoryProvider);
  }

  public static HomeViewModel_Factory create(Provider<UserRepository> userRepositoriesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HomeViewModel_Factory(userRepositoriesProvider, settingsRepositoryProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<UserRepository> userRepositoriesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // The user repository is resolved first, matching HomeViewModel's constructor, which is the
    // reverse of GeneralViewModel's order.
    return new HomeViewModel(userRepositoriesProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Takes already-resolved repositories and skips both providers.
   */
  public static HomeViewModel newHomeViewModel(UserRepository repository,
      SettingsRepository settingsRepository) {
    return new HomeViewModel(repository, settingsRepository);
  }
}
