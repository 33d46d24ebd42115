/*
 * Builds ScratchAndWinViewModel objects for dependency injection from six providers, one per
 * constructor argument. create stores the providers. Each get call asks every provider for a value
 * in constructor order and passes the results to newInstance, which calls the view model's
 * constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.ActivateSwagUpUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GetSwagUpDataUseCase;
import unnamed.GetUserStatusUseCase;
import unnamed.DataFetcher;
import unnamed.GetXPRedeemUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ScratchAndWinViewModel_Factory implements Factory<ScratchAndWinViewModel> {
  /**
   * Supplies a DataFetcher that becomes the view model's first constructor argument.
   */
  private final Provider<DataFetcher> getXPInfoUseCaseProvider;

  private final Provider<GetXPRedeemUseCase> getXPRedeemUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<GetSwagUpDataUseCase> getSwagUpUseCaseProvider;

  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ScratchAndWinViewModel_Factory(Provider<DataFetcher> getXPInfoUseCaseProvider,
      Provider<GetXPRedeemUseCase> getXPRedeemUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.getXPInfoUseCaseProvider = getXPInfoUseCaseProvider;
    this.getXPRedeemUseCaseProvider = getXPRedeemUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.getSwagUpUseCaseProvider = getSwagUpUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ScratchAndWinViewModel get() {
    // Queries every provider on each call, in the constructor's argument order. A provider that
    // builds a new object per call therefore gives each view model its own instance, and if any
    // provider fails, the constructor is never reached.
    return newInstance(getXPInfoUseCaseProvider.get(), getXPRedeemUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), getSwagUpUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), prefManagerProvider.get());
  }

  /**
   * Parameter order matches newInstance and the view model constructor. All six types differ, so a
   * swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static ScratchAndWinViewModel_Factory create(
      Provider<DataFetcher> getXPInfoUseCaseProvider,
      Provider<GetXPRedeemUseCase> getXPRedeemUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new ScratchAndWinViewModel_Factory(getXPInfoUseCaseProvider, getXPRedeemUseCaseProvider, getUserStatusUseCaseProvider, getSwagUpUseCaseProvider, activateSwagUpUseCaseProvider, prefManagerProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model directly, without
   * providers.
   */
  public static ScratchAndWinViewModel newInstance(DataFetcher getXPInfoUseCase,
      GetXPRedeemUseCase getXPRedeemUseCase, GetUserStatusUseCase getUserStatusUseCase,
      GetSwagUpDataUseCase getSwagUpUseCase, ActivateSwagUpUseCase activateSwagUpUseCase,
      AppPreferenceManager prefManager) {
    return new ScratchAndWinViewModel(getXPInfoUseCase, getXPRedeemUseCase, getUserStatusUseCase, getSwagUpUseCase, activateSwagUpUseCase, prefManager);
  }
}
