/*
 * Registers with Hilt's aggregation that an activity's generated injector is an entry point of the
 * activity component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity_GeneratedInjector"
)
public class ActivityComponentEntry {}
