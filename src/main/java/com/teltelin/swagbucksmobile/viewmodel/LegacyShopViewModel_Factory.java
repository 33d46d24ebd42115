/*
 * Builds LegacyShopViewModel from nine providers. create() stores them, get() resolves one value
 * from each in field order, and newInstance() forwards all nine to the view model's constructor.
 * The constructor, create(), get() and newInstance() share one positional order, which must match
 * the view model's parameter list. Two of the dependencies are qualified, as recorded in the
 * annotation below, so they are resolved by qualifier plus type rather than by type alone.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import android.content.Context;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.ActivateSwagUpUseCase;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import unnamed.GetMerchantListUseCase;
import unnamed.GetSwagUpDataUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.LogoutUseCase;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.teltelin.swagbucksmobile.model.repository.ShopRepository;
import unnamed.UpdateFavoriteMerchantUseCase;
import javax.inject.Provider;

/**
 * The ApplicationContext qualifier selects the application-wide Context binding for
 * appContextProvider. The Dispatcher qualifier comes from the app's own dependency-injection
 * package.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.teltelin.core.shared.di.Dispatcher"
})
@DaggerGenerated
public final class LegacyShopViewModel_Factory implements Factory<LegacyShopViewModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;

  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;

  private final Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider;

  private final Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Filled from the ApplicationContext-qualified binding, so the view model receives the
  // application context rather than an activity's.
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so the only way in is create(). Storing the providers here triggers no lookups.
  private LegacyShopViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.getMerchantListUseCaseProvider = getMerchantListUseCaseProvider;
    this.updateFavoriteMerchantUseCaseProvider = updateFavoriteMerchantUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.appContextProvider = appContextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyShopViewModel get() {
    // Arguments run left to right: the shop repository is resolved first and the dispatcher last.
    // A provider that throws stops the rest, and no view model is built.
    return newInstance(shopRepositoryProvider.get(), preferenceManagerProvider.get(), getSwagUpDataUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), getMerchantListUseCaseProvider.get(), updateFavoriteMerchantUseCaseProvider.get(), logoutUseCaseProvider.get(), appContextProvider.get(), ioDispatcherProvider.get());
  }

  // Returns a new factory on each call, holding the given providers without resolving any of them.
  public static LegacyShopViewModel_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LegacyShopViewModel_Factory(shopRepositoryProvider, preferenceManagerProvider, getSwagUpDataUseCaseProvider, activateSwagUpUseCaseProvider, getMerchantListUseCaseProvider, updateFavoriteMerchantUseCaseProvider, logoutUseCaseProvider, appContextProvider, ioDispatcherProvider);
  }

  // Builds the view model straight from ready values, bypassing the providers. get() also goes
  // through here, so construction has a single path.
  public static LegacyShopViewModel newInstance(ShopRepository shopRepository,
      AppPreferenceManager preferenceManager, GetSwagUpDataUseCase getSwagUpDataUseCase,
      ActivateSwagUpUseCase activateSwagUpUseCase,
      GetMerchantListUseCase getMerchantListUseCase,
      UpdateFavoriteMerchantUseCase updateFavoriteMerchantUseCase, LogoutUseCase logoutUseCase,
      Context appContext, CoroutineDispatcher ioDispatcher) {
    return new LegacyShopViewModel(shopRepository, preferenceManager, getSwagUpDataUseCase, activateSwagUpUseCase, getMerchantListUseCase, updateFavoriteMerchantUseCase, logoutUseCase, appContext, ioDispatcher);
  }
}
