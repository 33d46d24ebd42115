package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes the Retrofit data source under its interface.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_BindUserAgentSourceFactory implements Factory<NetworkDataSource> {
  private final NetworkingModule module;

  private final Provider<RetrofitNetworkDataSource> implProvider;

  private NetworkingModule_BindUserAgentSourceFactory(NetworkingModule module, Provider<RetrofitNetworkDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkDataSource get() {
    return bindUserAgentSource(module, implProvider.get());
  }

  public static NetworkingModule_BindUserAgentSourceFactory create(NetworkingModule module, Provider<RetrofitNetworkDataSource> implProvider) {
    return new NetworkingModule_BindUserAgentSourceFactory(module, implProvider);
  }

  public static NetworkDataSource bindUserAgentSource(NetworkingModule instance, RetrofitNetworkDataSource impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindUserAgentSource(impl));
  }
}
