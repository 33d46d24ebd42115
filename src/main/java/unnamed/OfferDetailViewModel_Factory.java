package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferDetailViewModel_Factory implements Factory<OfferDetailViewModel> {
  private final Provider<GetPageVisitCountUseCase> getPageVisitCountUseCaseProvider;

  private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;

  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;

  private final Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider;

  private final Provider<IncreasePageVisitCountUseCase> increasePageVisitCountUseCaseProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<LogImpressionUseCase> logImpressionUseCaseProvider;

  public OfferDetailViewModel_Factory(
      Provider<GetPageVisitCountUseCase> getPageVisitCountUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      Provider<IncreasePageVisitCountUseCase> increasePageVisitCountUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider) {
    this.getPageVisitCountUseCaseProvider = getPageVisitCountUseCaseProvider;
    this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.getOfferDetailsUseCaseProvider = getOfferDetailsUseCaseProvider;
    this.increasePageVisitCountUseCaseProvider = increasePageVisitCountUseCaseProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.logImpressionUseCaseProvider = logImpressionUseCaseProvider;
  }

  @Override
  public OfferDetailViewModel get() {
    return newInstance(getPageVisitCountUseCaseProvider.get(), getSwagUpDataUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), getOfferDetailsUseCaseProvider.get(), increasePageVisitCountUseCaseProvider.get(), preferencesStoreProvider.get(), logImpressionUseCaseProvider.get());
  }

  public static OfferDetailViewModel_Factory create(
      Provider<GetPageVisitCountUseCase> getPageVisitCountUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      Provider<IncreasePageVisitCountUseCase> increasePageVisitCountUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider) {
    return new OfferDetailViewModel_Factory(getPageVisitCountUseCaseProvider, getSwagUpDataUseCaseProvider, activateSwagUpUseCaseProvider, getOfferDetailsUseCaseProvider, increasePageVisitCountUseCaseProvider, preferencesStoreProvider, logImpressionUseCaseProvider);
  }

  public static OfferDetailViewModel newInstance(GetPageVisitCountUseCase getPageVisitCountUseCase,
      GetSwagUpDataUseCase getSwagUpDataUseCase, ActivateSwagUpUseCase activateSwagUpUseCase,
      GetOfferDetailsUseCase getOfferDetailsUseCase,
      IncreasePageVisitCountUseCase increasePageVisitCountUseCase,
      PreferencesStore preferencesStore, LogImpressionUseCase logImpressionUseCase) {
    return new OfferDetailViewModel(getPageVisitCountUseCase, getSwagUpDataUseCase, activateSwagUpUseCase, getOfferDetailsUseCase, increasePageVisitCountUseCase, preferencesStore, logImpressionUseCase);
  }
}
