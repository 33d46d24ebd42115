package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class ServiceWrapperProvider implements Factory<ServiceWrapper> {
    public final Provider<ServiceImpl> provider;

    public ServiceWrapperProvider(Provider<ServiceImpl> provider) {
        this.provider = provider;
    }

    @Override
    public ServiceWrapper get() {
        return newInstance(provider.get());
    }

    public static ServiceWrapperProvider create(Provider<ServiceImpl> provider) {
        return new ServiceWrapperProvider(provider);
    }

    public static ServiceWrapper newInstance(ServiceImpl impl) {
        return new ServiceWrapper(impl);
    }
}
