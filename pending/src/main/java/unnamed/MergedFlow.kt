/*
 * Merges several flows into one by collecting each source concurrently and forwarding every item
 * into a single channel-backed flow. Items from different sources interleave in the order they
 * arrive. Buffer capacity and overflow policy come from the ChannelFlow parameters, and create
 * rebuilds the flow when operators such as buffer or flowOn change them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MergedFlow<T>(
    val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector is shared by all sources and sends each item into the producer scope's
        // channel, so under SUSPEND a full buffer makes senders wait.
        val collector = SendingCollector(scope)

        // Each flow is collected in its own coroutine, all sending into the same channel.
        for (flow in flows) {
            // Launching in the producer scope keeps the channel open until every child finishes,
            // and a failure in one source cancels the others.
            scope.launch {
                flow.collect(collector)
            }
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        // Only the context, capacity and overflow policy change; the source list stays the same.
        return MergedFlow(flows, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return super.produceImpl(scope)
    }
}
