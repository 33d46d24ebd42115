/*
 * Dagger factory for NetworkRepository. get() fetches a NetworkApi from the provider and
 * constructs a new repository on each call. create and newInstance give static access to the same
 * two steps.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ProviderFactory implements Factory<NetworkRepository> {
  public final Provider<NetworkApi> provider;

  public ProviderFactory(Provider<NetworkApi> provider) {
    this.provider = provider;
  }

  @Override
  public NetworkRepository get() {
    return newInstance(provider.get());
  }

  public static ProviderFactory create(Provider<NetworkApi> provider) {
    return new ProviderFactory(provider);
  }

  public static NetworkRepository newInstance(NetworkApi networkApi) {
    return new NetworkRepository(networkApi);
  }
}
