package unnamed;

@i6j
@qtk
@yy5
public final class UmaFactory implements vo8<GetPaginatedGameOffersUseCase> {
  /**
   * The providers are resolved lazily, so each get() builds a new use case from the current
   * instances.
   */
  public final s1j<GameOffersRepository> repositoryProvider;

  public final s1j<PreferencesStore> preferencesStoreProvider;

  public UmaFactory(s1j<GameOffersRepository> repositoryProvider, s1j<PreferencesStore> preferencesStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  public static UmaFactory create(s1j<GameOffersRepository> repositoryProvider,
      s1j<PreferencesStore> preferencesStoreProvider) {
    return new UmaFactory(repositoryProvider, preferencesStoreProvider);
  }

  public static GetPaginatedGameOffersUseCase newInstance(GameOffersRepository repository,
      PreferencesStore preferencesStore) {
    return new GetPaginatedGameOffersUseCase(repository, preferencesStore);
  }

  @Override
  public GetPaginatedGameOffersUseCase get() {
    // No caching: every call returns a new instance.
    return newInstance(repositoryProvider.get(), preferencesStoreProvider.get());
  }
}
