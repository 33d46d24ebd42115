/*
 * Builds Bundles seeded from an existing Bundle or a map, then lets a caller lambda add entries
 * through a BundleWriter wrapping that same Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

inline fun buildBundle(
    initialState: Bundle,
    builderAction: BundleWriter.() -> Unit = {}
): Bundle {
    // Copying initialState keeps the caller's Bundle unchanged by the writer.
    val bundle = Bundle(initialState)
    val writer = BundleWriter(bundle)
    builderAction(writer)
    return bundle
}

inline fun buildBundleFromMap(
    initialState: Map<String, Any> = emptyMap(),
    builderAction: BundleWriter.() -> Unit = {}
): Bundle {
    // Each map entry becomes a key/value pair; bundleOf rejects value types it cannot store.
    val bundle = bundleOf(*initialState.entries.map { pair -> pair.toPair() }.toTypedArray())
    val writer = BundleWriter(bundle)
    builderAction(writer)
    return bundle
}
