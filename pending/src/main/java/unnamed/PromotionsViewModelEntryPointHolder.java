/*
 * Hilt aggregated-dependency marker with no members. It installs the promotions view model's
 * BindsModule into ViewModelComponent.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel_HiltModules.BindsModule"
)
public class PromotionsViewModelEntryPointHolder {
}
