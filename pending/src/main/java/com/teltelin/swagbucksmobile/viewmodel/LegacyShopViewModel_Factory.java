package com.teltelin.swagbucksmobile.viewmodel;

import android.content.Context;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.ActivateSwagUpUseCase;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import unnamed.GetMerchantListUseCase;
import unnamed.GetSwagUpDataUseCase;
import unnamed.IoDispatcher;
import unnamed.LogoutUseCase;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.ShopRepository;
import unnamed.UpdateFavoriteMerchantUseCase;
import unnamed.ValueProvider;

/**
 * The context and dispatcher bindings are qualified; an unqualified context or dispatcher would be
 * a different binding.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.teltelin.core.shared.di.Dispatcher"
})
@DaggerGenerated
public final class LegacyShopViewModel_Factory implements Factory<LegacyShopViewModel> {
  private final ValueProvider<ShopRepository> shopRepositoryProvider;

  private final ValueProvider<AppPreferenceManager> preferenceManagerProvider;

  private final ValueProvider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;

  private final ValueProvider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;

  private final ValueProvider<GetMerchantListUseCase> getMerchantListUseCaseProvider;

  private final ValueProvider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider;

  private final ValueProvider<LogoutUseCase> logoutUseCaseProvider;

  // Supplied under the application context qualifier, so it lives as long as the app rather than
  // an activity.
  private final ValueProvider<Context> appContextProvider;

  // Supplied under the dispatcher qualifier listed on the class.
  private final ValueProvider<IoDispatcher> ioDispatcherProvider;

  private LegacyShopViewModel_Factory(ValueProvider<ShopRepository> shopRepositoryProvider,
      ValueProvider<AppPreferenceManager> preferenceManagerProvider,
      ValueProvider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      ValueProvider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      ValueProvider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      ValueProvider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider,
      ValueProvider<LogoutUseCase> logoutUseCaseProvider, ValueProvider<Context> appContextProvider,
      ValueProvider<IoDispatcher> ioDispatcherProvider) {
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

  // Resolves all nine providers on every call, in constructor order, and returns a new view model.
  @Override
  public LegacyShopViewModel get() {
    return newInstance(shopRepositoryProvider.get(), preferenceManagerProvider.get(), getSwagUpDataUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), getMerchantListUseCaseProvider.get(), updateFavoriteMerchantUseCaseProvider.get(), logoutUseCaseProvider.get(), appContextProvider.get(), ioDispatcherProvider.get());
  }

  public static LegacyShopViewModel_Factory create(
      ValueProvider<ShopRepository> shopRepositoryProvider,
      ValueProvider<AppPreferenceManager> preferenceManagerProvider,
      ValueProvider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      ValueProvider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      ValueProvider<GetMerchantListUseCase> getMerchantListUseCaseProvider,
      ValueProvider<UpdateFavoriteMerchantUseCase> updateFavoriteMerchantUseCaseProvider,
      ValueProvider<LogoutUseCase> logoutUseCaseProvider, ValueProvider<Context> appContextProvider,
      ValueProvider<IoDispatcher> ioDispatcherProvider) {
    return new LegacyShopViewModel_Factory(shopRepositoryProvider, preferenceManagerProvider, getSwagUpDataUseCaseProvider, activateSwagUpUseCaseProvider, getMerchantListUseCaseProvider, updateFavoriteMerchantUseCaseProvider, logoutUseCaseProvider, appContextProvider, ioDispatcherProvider);
  }

  // Order is positional and must follow the view model constructor; keep it in step with create
  // and get.
  public static LegacyShopViewModel newInstance(ShopRepository shopRepository,
      AppPreferenceManager preferenceManager, GetSwagUpDataUseCase getSwagUpDataUseCase,
      ActivateSwagUpUseCase activateSwagUpUseCase,
      GetMerchantListUseCase getMerchantListUseCase,
      UpdateFavoriteMerchantUseCase updateFavoriteMerchantUseCase, LogoutUseCase logoutUseCase,
      Context appContext, IoDispatcher ioDispatcher) {
    return new LegacyShopViewModel(shopRepository, preferenceManager, getSwagUpDataUseCase, activateSwagUpUseCase, getMerchantListUseCase, updateFavoriteMerchantUseCase, logoutUseCase, appContext, ioDispatcher);
  }
}
