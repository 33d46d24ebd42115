/*
 * A marker class whose annotation tells Hilt's aggregation step to install a ViewModel binds
 * module in the ViewModel component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.teltelin.swagbucksmobile.view.home.discover.offers.DiscoverOffersViewModel_HiltModules.BindsModule"
)
public class DiscoverOffersViewModelModule {
}
