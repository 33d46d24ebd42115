package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits each value to [downstream] within the given [context] without dispatching.
 */
internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    context: CoroutineContext,
) : FlowCollector<T> {
    private val context = context
    /**
     * The thread context state is computed once here and reused for every emit.
     */
    private val contextState = threadContextElements(context)
    /**
     * The lambda is built once, so emit does not allocate one for each value.
     */
    private val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, emitRef)
    }
}
