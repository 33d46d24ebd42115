package unnamed;

/**
 * Unscoped factory. Every get() resolves the repository provider again and creates a new
 * OfferUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleDependencyFactory implements Factory<OfferUseCase> {
  public final Provider3<OfferRepository> dependencyProvider;

  public SingleDependencyFactory(Provider3<OfferRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OfferUseCase get() {
    return newInstance(dependencyProvider.get());
  }

  public static SingleDependencyFactory create(Provider3<OfferRepository> dependencyProvider) {
    return new SingleDependencyFactory(dependencyProvider);
  }

  public static OfferUseCase newInstance(OfferRepository dependency) {
    return new OfferUseCase(dependency);
  }
}
