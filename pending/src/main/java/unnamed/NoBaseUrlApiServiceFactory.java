/*
 * Dagger factory that asks the networking module for the service on every get call, passing the
 * result through ProvideChecks.requireProvided before returning it.
 */
package unnamed;

import com.teltelin.core.networking.service.NoBaseURLApiService;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class NoBaseUrlApiServiceFactory implements ProviderFactory<NoBaseURLApiService> {

    public final NetworkingModule module;

    public NoBaseUrlApiServiceFactory(NetworkingModule module) {
        this.module = module;
    }

    @Override
    public NoBaseURLApiService get() {
        return provideNoBaseUrlApiService(module);
    }

    public static NoBaseUrlApiServiceFactory create(NetworkingModule module) {
        return new NoBaseUrlApiServiceFactory(module);
    }

    /**
     * Static, so that generated component code can call the provision method directly without
     * creating a factory instance.
     */
    public static NoBaseURLApiService provideNoBaseUrlApiService(NetworkingModule instance) {
        return ProvideChecks.requireProvided(instance.provideNoBaseUrlService());
    }
}
