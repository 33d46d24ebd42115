/*
 * Builds LogoutViewModel for Dagger: create() stores a UserRepository provider, get() takes a
 * repository from it on every call and hands it to newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private LogoutViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Yields a new view model on each call; the repository is shared only when its provider is
    // scoped.
    return newInstance(userRepositoryProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LogoutViewModel_Factory(userRepositoryProvider);
  }

  public static LogoutViewModel newInstance(UserRepository userRepository) {
    return new LogoutViewModel(userRepository);
  }
}
