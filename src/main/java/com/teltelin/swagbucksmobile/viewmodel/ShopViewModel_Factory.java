/*
 * Dagger factory that builds ShopViewModel from six providers: a shop repository, a preference
 * manager and four use cases. get draws one value from every provider on each call and passes them
 * to newInstance in constructor order. create wraps the constructor for callers that hold only
 * providers, and newInstance lets callers that already have the dependencies build the model
 * directly. Whether a call yields fresh dependencies or shared ones depends on each provider's
 * scope.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.ShopRepository;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import unnamed.ActivateSwagUpUseCase;
import dagger.internal.DaggerGenerated;
import unnamed.GetMerchantListUseCase;
import unnamed.GetSwagUpDataUseCase;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.UpdateFavoriteMerchantUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  /**
   * Providers, not values, are stored, so each get() resolves its dependencies at call time.
   */
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;

  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;

  private final Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider;

  private final Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider;

  public ShopViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.getMerchantListUseCaseProvider = getMerchantListUseCaseProvider;
    this.updateFavoriteMerchantUseCaseProvider = updateFavoriteMerchantUseCaseProvider;
  }

  @Override
  public ShopViewModel get() {
    // Providers are queried from left to right, and the argument order must match the
    // ShopViewModel constructor's parameters.
    return newInstance(shopRepositoryProvider.get(), preferenceManagerProvider.get(), getSwagUpDataUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), getMerchantListUseCaseProvider.get(), updateFavoriteMerchantUseCaseProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new ShopViewModel_Factory(shopRepositoryProvider, preferenceManagerProvider, getSwagUpDataUseCaseProvider, activateSwagUpUseCaseProvider, getMerchantListUseCaseProvider, updateFavoriteMerchantUseCaseProvider);
  }

  public static ShopViewModel newInstance(ShopRepository shopRepository,
      AppPreferenceManager preferenceManager, GetSwagUpDataUseCase getSwagUpDataUseCase,
      ActivateSwagUpUseCase activateSwagUpUseCase, GetMerchantListUseCase getMerchantListUseCase,
      UpdateFavoriteMerchantUseCase updateFavoriteMerchantUseCase) {
    // Every get() call builds a new ShopViewModel.
    return new ShopViewModel(shopRepository, preferenceManager, getSwagUpDataUseCase, activateSwagUpUseCase, getMerchantListUseCase, updateFavoriteMerchantUseCase);
  }
}
