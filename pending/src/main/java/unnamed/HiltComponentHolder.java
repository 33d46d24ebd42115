/*
 * Empty holder whose Hilt annotation registers a view-model key module under the activity-retained
 * component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.teltelin.swagbucksmobile.view.home.answer.ui.OldAnswerViewModel_HiltModules.KeyModule")
public class HiltComponentHolder {
}
