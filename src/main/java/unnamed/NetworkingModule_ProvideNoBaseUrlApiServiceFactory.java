package unnamed;

import com.teltelin.core.networking.service.NoBaseURLApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The service for calls that carry a full URL.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideNoBaseUrlApiServiceFactory implements Factory<NoBaseURLApiService> {
  private final NetworkingModule module;

  private NetworkingModule_ProvideNoBaseUrlApiServiceFactory(NetworkingModule module) {
    this.module = module;
  }

  @Override
  public NoBaseURLApiService get() {
    return provideNoBaseUrlApiService(module);
  }

  public static NetworkingModule_ProvideNoBaseUrlApiServiceFactory create(NetworkingModule module) {
    return new NetworkingModule_ProvideNoBaseUrlApiServiceFactory(module);
  }

  public static NoBaseURLApiService provideNoBaseUrlApiService(NetworkingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoBaseUrlApiService());
  }
}
