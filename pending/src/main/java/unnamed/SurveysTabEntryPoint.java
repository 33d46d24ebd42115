package unnamed;

/**
 * Hilt entry point for SurveysTabFragment dependencies.
 */
@lt(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment_GeneratedInjector")
public class SurveysTabEntryPoint {
}
