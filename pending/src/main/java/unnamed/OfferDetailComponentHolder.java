/*
 * Carries Hilt aggregated-dependency metadata that installs the listed key module into the
 * activity-retained component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
   components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
   modules = {"com.teltelin.swagbucksmobile.view.home.discover.detail.OfferDetailViewModel_HiltModules.KeyModule"}
)
public class OfferDetailComponentHolder {
}
