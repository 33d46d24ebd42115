/*
 * Builds a flow that runs its stored suspend block, with the collector as receiver, each time it
 * is collected. Fusing with new context, capacity or overflow settings returns a new BlockFlow
 * around that same block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BlockFlow<T>(
    @JvmField val block: suspend FlowCollector<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : BaseChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Runs the block in the calling coroutine, so each emit inside it reaches the given collector
     * directly.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        collector.block()

    // Recreates this flow with the same block and new settings
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseChannelFlow<T> =
        BlockFlow(block, context, capacity, onBufferOverflow)

    /**
     * Adds the block to the base class's description.
     */
    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
