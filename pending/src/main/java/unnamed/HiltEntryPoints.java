/*
 * Carries only an AggregatedDeps annotation that ties the view component builder entry point to
 * the activity component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
	components = "dagger.hilt.android.components.ActivityComponent", 
	entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class HiltEntryPoints {
	
}
