/*
 * Empty marker class whose annotation records, for Hilt's dependency aggregation, that the
 * promotions view model's KeyModule belongs to ActivityRetainedComponent.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {
                "dagger.hilt.android.components.ActivityRetainedComponent"
        },
        modules = {
                "com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel_HiltModules.KeyModule"
        }
)
public class PromotionsRetainedComponentHolder {
}
