/*
 * Dagger factory that builds a ViewModelHolder from a provided Dependency2.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
public final class ViewModelHolderFactory implements Factory<ViewModelHolder> {
    public final Provider<Dependency2> dependencyProvider;

    public ViewModelHolderFactory(Provider<Dependency2> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ViewModelHolder get() {
        // Each call reads the provider and constructs a new holder; nothing is cached here.
        return createInstance(dependencyProvider.get());
    }

    public static ViewModelHolderFactory create(Provider<Dependency2> dependencyProvider) {
        return new ViewModelHolderFactory(dependencyProvider);
    }

    /**
     * Static path for callers that already have the dependency, bypassing the provider.
     */
    public static ViewModelHolder createInstance(Dependency2 dependency) {
        return new ViewModelHolder(dependency);
    }
}
