package unnamed;

import com.teltelin.core.networking.service.NoBaseURLApiService;

/**
 * Singleton-scoped factory, although create makes a new factory on every call.
 */
@QualifierInfo
@ScopeInfo("javax.inject.Singleton")
@GeneratedByDagger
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
     * The module result goes through ProvideChecks.requireProvided, so a missing service surfaces
     * here.
     */
    public static NoBaseURLApiService provideNoBaseUrlApiService(NetworkingModule instance) {
        return ProvideChecks.requireProvided(instance.provideNoBaseUrlService());
    }
}
