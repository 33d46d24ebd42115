/*
 * Builds GeneralViewModel instances for the dependency graph. get delegates to provideInstance,
 * which resolves each repository provider once and calls the constructor. create builds the
 * factory from the two providers, and newGeneralViewModel skips providers when the caller already
 * holds both repositories. The factory keeps no instance, so each get call returns a new view
 * model.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.SettingsRepository;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralViewModel_Factory implements Factory<GeneralViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GeneralViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GeneralViewModel get() {
    return provideInstance(settingsRepositoryProvider, userRepositoryProvider);
  }

  public static GeneralViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GeneralViewModel_Factory(settingsRepositoryProvider, userRepositoryProvider);
  }

  public static GeneralViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The arguments are resolved in constructor order, the settings repository first and then the
    // user repository. A provider that throws stops construction before any view model exists.
    return new GeneralViewModel(settingsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GeneralViewModel newGeneralViewModel(SettingsRepository settingsRepository,
      UserRepository repository) {
    return new GeneralViewModel(settingsRepository, repository);
  }
}
