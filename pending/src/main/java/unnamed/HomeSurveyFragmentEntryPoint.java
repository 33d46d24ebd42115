package unnamed;

/**
 * Registers the survey fragment's injector as an entry point in the fragment component.
 */
@AggregatedDependencies(
    components = {
        "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
        "com.teltelin.swagbucksmobile.view.home.home.survey.HomeSurveyFragmentNew_GeneratedInjector"
    }
)
public class HomeSurveyFragmentEntryPoint {
}
