/*
 * Supplies OfferUseCase objects to Dagger from one OfferRepository provider; create wraps a
 * provider, and newInstance builds a use case directly.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory. Every get() resolves the repository provider again and creates a new
 * OfferUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleDependencyFactory implements Factory<OfferUseCase> {
  public final Provider<OfferRepository> dependencyProvider;

  public SingleDependencyFactory(Provider<OfferRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OfferUseCase get() {
    // The provider is read only here, not in the constructor, so the repository is resolved at
    // each call.
    return newInstance(dependencyProvider.get());
  }

  public static SingleDependencyFactory create(Provider<OfferRepository> dependencyProvider) {
    return new SingleDependencyFactory(dependencyProvider);
  }

  /**
   * get delegates here, so both paths construct alike.
   */
  public static OfferUseCase newInstance(OfferRepository dependency) {
    return new OfferUseCase(dependency);
  }
}
