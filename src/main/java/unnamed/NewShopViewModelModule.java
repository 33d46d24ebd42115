/*
 * A marker class whose annotation tells Hilt's aggregation step to install a ViewModel key module
 * in the activity-retained component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.teltelin.swagbucksmobile.view.home.home.shop_new.ui.NewShopViewModel_HiltModules.KeyModule"
)
public class NewShopViewModelModule {
}
