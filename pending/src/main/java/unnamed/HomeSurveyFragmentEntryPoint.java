/*
 * Marker class whose Hilt aggregation annotation registers a generated fragment injector as an
 * entry point of the fragment component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
        "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
        "com.teltelin.swagbucksmobile.view.home.home.survey.HomeSurveyFragmentNew_GeneratedInjector"
    }
)
public class HomeSurveyFragmentEntryPoint {
}
