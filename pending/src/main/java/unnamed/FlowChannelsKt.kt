/*
 * Bridges coroutine channels and flows. emitAll drains a channel into a collector through
 * emitAllImpl with consume set. consumeAsFlow and asFlow wrap the channel in ChannelBackedFlow
 * with that flag on or off. flowOn turns a flow into a channel produced in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) {
    emitAllImpl(channel, true)
}

public fun <T> ReceiveChannel<T>.consumeAsFlow(): Flow<T> = ChannelBackedFlow(this, true)

public fun <T> ReceiveChannel<T>.asFlow(): Flow<T> = ChannelBackedFlow(this, false)

public fun <T> Flow<T>.flowOn(scope: CoroutineScope): ReceiveChannel<T> =
    ChannelFlowSupport.asChannelFlow(this).produceImpl(scope)

// Emits every element of the channel; the channel is cancelled afterwards only when consume is set.
private suspend fun <T> FlowCollector<T>.emitAllImpl(
    channel: ReceiveChannel<T>,
    consume: Boolean,
) {
    FlowCollectors.ensureActive(this)
    var cause: Throwable? = null
    try {
        for (e in channel) {
            this.emit(e)
        }
    } catch (e: Throwable) {
        // The failure is recorded so the channel is cancelled with this same cause, then rethrown
        // to the caller. On normal completion, cause stays null.
        cause = e
        throw e
    } finally {
        if (consume) {
            // A finally block is used so the channel is cancelled on both normal completion and
            // failure.
            ChannelConsumption.cancelConsumed(channel, cause)
        }
    }
}
