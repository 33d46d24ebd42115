package unnamed;

/**
 * Registers the view model's KeyModule for the Hilt ActivityRetainedComponent.
 */
@ModuleAggregation(
   components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
   modules = {"com.teltelin.swagbucksmobile.view.entry.email.ContinueWithEmailViewModel_HiltModules.KeyModule"}
)
public class ContinueWithEmailModuleInfo {
}
