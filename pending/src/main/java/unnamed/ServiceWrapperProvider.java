package unnamed;

@Generated
@ProviderScope
@Injectable
public final class ServiceWrapperProvider implements Provider2<ServiceWrapper> {
    public final Provider3<ServiceImpl> provider;

    public ServiceWrapperProvider(Provider3<ServiceImpl> provider) {
        this.provider = provider;
    }

    @Override
    public ServiceWrapper get() {
        return newInstance(provider.get());
    }

    public static ServiceWrapperProvider create(Provider3<ServiceImpl> provider) {
        return new ServiceWrapperProvider(provider);
    }

    public static ServiceWrapper newInstance(ServiceImpl impl) {
        return new ServiceWrapper(impl);
    }
}
