package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

// Marker that links the search view model's key module to the activity-retained component.
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.teltelin.swagbucksmobile.view.home.account.viewmodel.SearchViewModel_HiltModules.KeyModule"
)
public class SearchViewModelComponentHolder {
}
