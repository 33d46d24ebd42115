package io.heap.autocapture.compose.tree.interfaces

/**
 * Records the composition's group calls; each composition gets one from a [Factory].
 */
interface ProcessableGroupCallProcessor {

    interface Factory {
        fun create(): ProcessableGroupCallProcessor
    }
}
