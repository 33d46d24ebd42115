/*
 * Marker class whose AggregatedDeps annotation registers the fragment's generated injector as an
 * entry point of FragmentComponent.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment_GeneratedInjector")
public class CommonOfferDetailEntryPoint { }
