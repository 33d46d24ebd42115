/*
 * Carries a Hilt aggregation annotation that installs the email-entry view model's key module into
 * the activity-retained component. The class itself holds nothing.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
   components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
   modules = {"com.teltelin.swagbucksmobile.view.entry.email.ContinueWithEmailViewModel_HiltModules.KeyModule"}
)
public class ContinueWithEmailModuleInfo {
}
