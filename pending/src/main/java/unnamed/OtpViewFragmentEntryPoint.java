/*
 * Metadata that has Hilt add the named fragment's generated injector entry point to the fragment
 * component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.teltelin.swagbucksmobile.view.phoneverification.OtpViewFragment_GeneratedInjector"
)
public class OtpViewFragmentEntryPoint {
}
