package unnamed;

@GeneratedCode
@ProviderScope
@Injectable
public final class ViewModelHolderFactory implements Provider2<ViewModelHolder> {
    public final Provider3<Dependency2> dependencyProvider;

    public ViewModelHolderFactory(Provider3<Dependency2> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ViewModelHolder get() {
        // Each call asks the provider again and builds a new holder; this factory keeps nothing.
        return createInstance(dependencyProvider.get());
    }

    public static ViewModelHolderFactory create(Provider3<Dependency2> dependencyProvider) {
        return new ViewModelHolderFactory(dependencyProvider);
    }

    /**
     * Static so a holder can be built from a Dependency2 without a provider.
     */
    public static ViewModelHolder createInstance(Dependency2 dependency) {
        return new ViewModelHolder(dependency);
    }
}
