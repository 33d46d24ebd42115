/*
 * Dagger factory for ShopViewModel: it holds providers for the repository and preferences store
 * and, on each get(), pulls both and hands them to newInstance. Each request therefore builds a
 * new view model, and whether the dependencies are shared depends on the providers' own scoping.
 */
package unnamed;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ShopViewModelFactory implements Factory<ShopViewModel> {
    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<PreferencesStore> preferencesStoreProvider;

    public ShopViewModelFactory(Provider<ShopRepository> shopRepositoryProvider,
            Provider<PreferencesStore> preferencesStoreProvider) {
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    /**
     * Static entry point that wraps the two providers without calling them, so no dependency is
     * resolved until get().
     */
    public static ShopViewModelFactory create(Provider<ShopRepository> shopRepositoryProvider,
            Provider<PreferencesStore> preferencesStoreProvider) {
        return new ShopViewModelFactory(shopRepositoryProvider, preferencesStoreProvider);
    }

    /**
     * Builds the view model directly from ready dependencies, bypassing the providers entirely.
     */
    public static ShopViewModel newInstance(ShopRepository shopRepository, PreferencesStore preferencesStore) {
        return new ShopViewModel(shopRepository, preferencesStore);
    }

    @Override
    public ShopViewModel get() {
        return newInstance(shopRepositoryProvider.get(), preferencesStoreProvider.get());
    }
}
