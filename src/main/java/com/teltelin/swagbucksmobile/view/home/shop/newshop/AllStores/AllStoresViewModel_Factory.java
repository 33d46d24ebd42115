package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.MerchantListUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllStoresViewModel_Factory implements Factory<AllStoresViewModel> {
  private final Provider<MerchantListUseCase> getMerchantListUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public AllStoresViewModel_Factory(Provider<MerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.getMerchantListUseCaseProvider = getMerchantListUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AllStoresViewModel get() {
    return newInstance(getMerchantListUseCaseProvider.get(), preferenceManagerProvider.get());
  }

  public static AllStoresViewModel_Factory create(
      Provider<MerchantListUseCase> getMerchantListUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AllStoresViewModel_Factory(getMerchantListUseCaseProvider, preferenceManagerProvider);
  }

  public static AllStoresViewModel newInstance(MerchantListUseCase getMerchantListUseCase,
      AppPreferenceManager preferenceManager) {
    return new AllStoresViewModel(getMerchantListUseCase, preferenceManager);
  }
}
