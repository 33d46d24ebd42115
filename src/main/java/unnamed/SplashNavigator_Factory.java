package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new navigator around the universal link the provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashNavigator_Factory implements Factory<SplashNavigator> {
  private final Provider<UniversalLink> universalLinkProvider;

  private SplashNavigator_Factory(Provider<UniversalLink> universalLinkProvider) {
    this.universalLinkProvider = universalLinkProvider;
  }

  @Override
  public SplashNavigator get() {
    return newInstance(universalLinkProvider.get());
  }

  public static SplashNavigator_Factory create(Provider<UniversalLink> universalLinkProvider) {
    return new SplashNavigator_Factory(universalLinkProvider);
  }

  public static SplashNavigator newInstance(UniversalLink universalLink) {
    return new SplashNavigator(universalLink);
  }
}
