/*
 * Registers, through Hilt's aggregated-deps annotation, a bonus dialog fragment's generated
 * injector as an entry point on the fragment component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.teltelin.swagbucksmobile.swagup.view.SwagUpBonusDialogFragment_GeneratedInjector"}
)
public class BonusDialogEntryPoint {
}
