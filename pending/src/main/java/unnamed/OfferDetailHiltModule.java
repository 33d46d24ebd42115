/*
 * Empty class whose annotation tells Hilt to add the offer detail view model's binds module to the
 * ViewModelComponent.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.teltelin.swagbucksmobile.view.home.discover.detail.OfferDetailViewModel_HiltModules.BindsModule")
public class OfferDetailHiltModule {
}
