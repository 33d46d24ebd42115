package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModelRevamped_Factory implements Factory<GameViewModelRevamped> {
  private final Provider<GetPaginatedGameOffersUseCase> getPaginatedGameOffersUseCaseProvider;

  private final Provider<LogImpressionUseCase> logImpressionUseCaseProvider;

  private GameViewModelRevamped_Factory(
      Provider<GetPaginatedGameOffersUseCase> getPaginatedGameOffersUseCaseProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider) {
    this.getPaginatedGameOffersUseCaseProvider = getPaginatedGameOffersUseCaseProvider;
    this.logImpressionUseCaseProvider = logImpressionUseCaseProvider;
  }

  @Override
  public GameViewModelRevamped get() {
    return newInstance(getPaginatedGameOffersUseCaseProvider.get(), logImpressionUseCaseProvider.get());
  }

  public static GameViewModelRevamped_Factory create(
      Provider<GetPaginatedGameOffersUseCase> getPaginatedGameOffersUseCaseProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider) {
    return new GameViewModelRevamped_Factory(getPaginatedGameOffersUseCaseProvider, logImpressionUseCaseProvider);
  }

  public static GameViewModelRevamped newInstance(
      GetPaginatedGameOffersUseCase getPaginatedGameOffersUseCase,
      LogImpressionUseCase logImpressionUseCase) {
    return new GameViewModelRevamped(getPaginatedGameOffersUseCase, logImpressionUseCase);
  }
}
