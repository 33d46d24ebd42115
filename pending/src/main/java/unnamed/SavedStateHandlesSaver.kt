/*
 * Keeps the state of each SavedStateHandle in the owner's handles holder under one registry key.
 * restoreState reads the registry bundle once per save cycle, consumeRestoredState hands out and
 * removes entries by key, and saveState writes back the unconsumed entries plus the current handle
 * states.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

internal class SavedStateHandlesSaver(
    private val registry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner,
) : SavedStateRegistry.SavedStateProvider {
    private val handles by lazy {
        viewModelStoreOwner.savedStateHandlesVM
    }

    private var restored = false

    private var restoredState: Bundle? = null

    /**
     * Unconsumed restored entries are written first, so a live handle's state under the same key
     * replaces them; handles with empty state are left out.
     */
    override fun saveState(): Bundle {
        val outState = bundleOf(*MapFactory.empty().map { (k, v) -> pairOf(k, v) }.toTypedArray())
        val writer = StateWriter(outState)
        restoredState?.let { writer.putAll(it) }
        handles.handleMap().forEach { (key: String, handle: SavedStateHandle) ->
            val handleState = handle.savedStateProvider().saveState()
            if (!StateReader(handleState).isEmpty()) {
                writer.putBundle(key, handleState)
            }
        }
        // Clears the flag so the next restoreState call reads from the registry again.
        restored = false
        return outState
    }

    /**
     * Null when nothing was restored or the key is absent; a non-bundle entry yields a fresh
     * bundle. The entry is removed, so a repeat call for the same key returns null.
     */
    fun consumeRestoredState(key: String): Bundle? {
        restoreState()
        val state = restoredState ?: return null
        if (!StateReader(state).contains(key)) {
            return null
        }

        val result = StateReader(state).getBundleOrNull(key)
            ?: bundleOf(*MapFactory.empty().map { (k, v) -> pairOf(k, v) }.toTypedArray())
        StateWriter(state).remove(key)

        if (StateReader(state).isEmpty()) {
            restoredState = null
        }
        return result
    }

    fun restoreState() {
        if (restored) {
            return
        }

        // Merges the field's earlier value with the registry's bundle; the registry's entries are
        // written last and win on equal keys.
        val restoredState = registry.consumeRestoredStateForKey(KEY).let {
            bundleOf(
                *MapFactory.empty().map { (k, v) -> pairOf(k, v) }.toTypedArray(),
            ).apply {
                val writer = StateWriter(this)
                restoredState?.let { writer.putAll(it) }
                it?.let { writer.putAll(it) }
            }
        }

        this.restoredState = restoredState
        restored = true
        // reading the lazy value creates the handles holder
        handles
    }

    private companion object {
        private const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
