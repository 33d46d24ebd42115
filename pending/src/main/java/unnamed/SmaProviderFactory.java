package unnamed;

@ProviderScope
@Injectable
@Generated
public final class SmaProviderFactory implements Provider2<GetPageVisitCountUseCase> {
  public final Provider3<PageVisitRepository> provider;

  public SmaProviderFactory(Provider3<PageVisitRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetPageVisitCountUseCase get() {
    return newInstance(provider.get());
  }

  public static SmaProviderFactory create(Provider3<PageVisitRepository> provider) {
    return new SmaProviderFactory(provider);
  }

  public static GetPageVisitCountUseCase newInstance(PageVisitRepository pageVisitRepository) {
    return new GetPageVisitCountUseCase(pageVisitRepository);
  }
}
