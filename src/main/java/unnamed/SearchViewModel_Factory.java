package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger's factory for SearchViewModel: builds it from its constructor's providers, asked once per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<SearchAutocompleteRepository> autocompleteRepositoryProvider;
  private final Provider<ButtonMerchantInfoUseCase> getButtonMerchantInfoUseCaseProvider;

  private SearchViewModel_Factory(Provider<PreferencesStore> preferencesStoreProvider,
      Provider<SearchAutocompleteRepository> autocompleteRepositoryProvider,
      Provider<ButtonMerchantInfoUseCase> getButtonMerchantInfoUseCaseProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
    this.getButtonMerchantInfoUseCaseProvider = getButtonMerchantInfoUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(preferencesStoreProvider.get(), autocompleteRepositoryProvider.get(), getButtonMerchantInfoUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<PreferencesStore> preferencesStoreProvider,
      Provider<SearchAutocompleteRepository> autocompleteRepositoryProvider,
      Provider<ButtonMerchantInfoUseCase> getButtonMerchantInfoUseCaseProvider) {
    return new SearchViewModel_Factory(preferencesStoreProvider, autocompleteRepositoryProvider, getButtonMerchantInfoUseCaseProvider);
  }

  public static SearchViewModel newInstance(PreferencesStore preferencesStore, SearchAutocompleteRepository autocompleteRepository, ButtonMerchantInfoUseCase getButtonMerchantInfoUseCase) {
    return new SearchViewModel(preferencesStore, autocompleteRepository, getButtonMerchantInfoUseCase);
  }
}
