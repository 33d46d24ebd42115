package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewShopViewModel_Factory implements Factory<NewShopViewModel> {
  private final Provider<MerchantListUseCase> getMerchantOffersUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private NewShopViewModel_Factory(Provider<MerchantListUseCase> getMerchantOffersUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MerchantRepository> merchantRepositoryProvider) {
    this.getMerchantOffersUseCaseProvider = getMerchantOffersUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override
  public NewShopViewModel get() {
    return newInstance(getMerchantOffersUseCaseProvider.get(), preferenceManagerProvider.get(), merchantRepositoryProvider.get());
  }

  public static NewShopViewModel_Factory create(
      Provider<MerchantListUseCase> getMerchantOffersUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MerchantRepository> merchantRepositoryProvider) {
    return new NewShopViewModel_Factory(getMerchantOffersUseCaseProvider, preferenceManagerProvider, merchantRepositoryProvider);
  }

  public static NewShopViewModel newInstance(MerchantListUseCase getMerchantOffersUseCase,
      AppPreferenceManager preferenceManager, MerchantRepository merchantRepository) {
    return new NewShopViewModel(getMerchantOffersUseCase, preferenceManager, merchantRepository);
  }
}
