/*
 * Registers with Hilt's aggregation that a view model's generated binds module is installed in the
 * view model component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.teltelin.swagbucksmobile.view.splash.SplashViewModel_HiltModules.BindsModule"
)
public class ViewModelComponentEntry {}
