/*
 * Marker class whose annotation registers a fragment's generated injector as a Hilt
 * fragment-component entry point.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = {"com.teltelin.swagbucksmobile.view.home.home.shop_new.ui.NewHomeShopFragment_GeneratedInjector"})
public class HomeShopEntryPoint2 {
}
