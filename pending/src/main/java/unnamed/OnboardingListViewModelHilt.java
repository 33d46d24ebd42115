/*
 * Hilt aggregation record that installs the onboarding list view model's binds module into the
 * view model component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.teltelin.swagbucksmobile.view.home.home.onboarding.ui.OnboardingListViewModel_HiltModules.BindsModule"
)
public class OnboardingListViewModelHilt {
}
