package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@Generated
public final class SmaProviderFactory implements Factory<GetPageVisitCountUseCase> {
  public final Provider<PageVisitRepository> provider;

  public SmaProviderFactory(Provider<PageVisitRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetPageVisitCountUseCase get() {
    return newInstance(provider.get());
  }

  public static SmaProviderFactory create(Provider<PageVisitRepository> provider) {
    return new SmaProviderFactory(provider);
  }

  public static GetPageVisitCountUseCase newInstance(PageVisitRepository pageVisitRepository) {
    return new GetPageVisitCountUseCase(pageVisitRepository);
  }
}
