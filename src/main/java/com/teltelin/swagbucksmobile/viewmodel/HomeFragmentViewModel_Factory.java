/*
 * Creates HomeFragmentViewModel from two providers. create() stores them, get() resolves the
 * static user info use case and then the remote config manager, and newInstance() passes both
 * values to the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import unnamed.GetStaticUserInfoUseCase;
import dagger.internal.QualifierMetadata;
import unnamed.RemoteConfigManager;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * Both providers are held unresolved until get() runs; each get() queries them again and builds
   * a separate view model.
   */
  private final Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private HomeFragmentViewModel_Factory(
      Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.getStaticUserInfoUseCaseProvider = getStaticUserInfoUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newInstance(getStaticUserInfoUseCaseProvider.get(), remoteConfigManagerProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new HomeFragmentViewModel_Factory(getStaticUserInfoUseCaseProvider, remoteConfigManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. The argument order
   * must match the view model's constructor.
   */
  public static HomeFragmentViewModel newInstance(
      GetStaticUserInfoUseCase getStaticUserInfoUseCase,
      RemoteConfigManager remoteConfigManager) {
    return new HomeFragmentViewModel(getStaticUserInfoUseCase, remoteConfigManager);
  }
}
