/*
 * Hilt aggregated-dependency marker with no members. It registers the games category picker
 * fragment's generated injector as an entry point of FragmentComponent.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.GamesCategoryPickerFragment_GeneratedInjector"
)
public class GamesCategoryPickerEntryPointHolder {
}
