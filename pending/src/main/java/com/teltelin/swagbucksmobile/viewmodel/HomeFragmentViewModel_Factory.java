package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.BindingFactory;
import unnamed.CodegenMarker;
import unnamed.GetStaticUserInfoUseCase;
import unnamed.QualifierInfo;
import unnamed.RemoteConfigManager;
import unnamed.ScopeInfo;
import unnamed.ValueProvider;

@ScopeInfo
@QualifierInfo
@CodegenMarker
public final class HomeFragmentViewModel_Factory implements BindingFactory<HomeFragmentViewModel> {
  private final ValueProvider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider;

  private final ValueProvider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Providers are kept unresolved until get runs.
   */
  private HomeFragmentViewModel_Factory(
      ValueProvider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      ValueProvider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.getStaticUserInfoUseCaseProvider = getStaticUserInfoUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Resolves both providers on every call and builds a new view model each time.
   */
  @Override
  public HomeFragmentViewModel get() {
    return newInstance(getStaticUserInfoUseCaseProvider.get(), remoteConfigManagerProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      ValueProvider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      ValueProvider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new HomeFragmentViewModel_Factory(getStaticUserInfoUseCaseProvider, remoteConfigManagerProvider);
  }

  /**
   * Arguments are passed straight through in constructor order.
   */
  public static HomeFragmentViewModel newInstance(
      GetStaticUserInfoUseCase getStaticUserInfoUseCase,
      RemoteConfigManager remoteConfigManager) {
    return new HomeFragmentViewModel(getStaticUserInfoUseCase, remoteConfigManager);
  }
}
