/*
 * Dagger factory for GetPaginatedGameOffersUseCase. Each get call asks both providers for a value
 * and builds a new use case, so this class caches no instance. newInstance does the same
 * construction for callers that already hold both dependencies.
 */
package unnamed;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.teltelin.modules.shared.PreferencesStore;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UmaFactory implements Factory<GetPaginatedGameOffersUseCase> {
  public final Provider<GameOffersRepository> repositoryProvider;

  public final Provider<PreferencesStore> preferencesStoreProvider;

  public UmaFactory(Provider<GameOffersRepository> repositoryProvider, Provider<PreferencesStore> preferencesStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  public static UmaFactory create(Provider<GameOffersRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new UmaFactory(repositoryProvider, preferencesStoreProvider);
  }

  public static GetPaginatedGameOffersUseCase newInstance(GameOffersRepository repository,
      PreferencesStore preferencesStore) {
    return new GetPaginatedGameOffersUseCase(repository, preferencesStore);
  }

  @Override
  public GetPaginatedGameOffersUseCase get() {
    // Whether the two dependencies are reused depends on the providers passed to create, since
    // this method calls each one anew every time.
    return newInstance(repositoryProvider.get(), preferencesStoreProvider.get());
  }
}
