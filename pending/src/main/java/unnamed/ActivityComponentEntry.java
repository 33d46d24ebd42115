package unnamed;

/**
 * Declares the named generated injector as an ActivityComponent entry point.
 */
@AggregatedDeps2(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity_GeneratedInjector"
)
public class ActivityComponentEntry {}
