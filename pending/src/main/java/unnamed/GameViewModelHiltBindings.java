/*
 * Marker class whose annotation tells Hilt's aggregation to install one binds module into the
 * ViewModel component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.teltelin.swagbucksmobile.view.home.discover.games.GameViewModelRevamped_HiltModules.BindsModule"
)
public class GameViewModelHiltBindings {
}
