package unnamed

import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor

/**
 * The factories of group-call processors that the autocapture provider found through
 * ServiceLoader.
 */
class ProcessorRegistry private constructor() {
    val factories: MutableList<ProcessableGroupCallProcessor.Factory> = mutableListOf()

    companion object {
        val instance = ProcessorRegistry()
    }
}
