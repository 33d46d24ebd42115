package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctCollector<T>(
    private val flow: DistinctFlow<T>,
    private val previousKey: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = flow.keySelector(value)
        val oldKey = previousKey.element
        // Keep pushing values along the chain of data transformations
        // if there was no previous key
        // or they were not the same
        if (oldKey === rtg.a || !flow.comparator(oldKey, key)) {
            // The key is stored before emit, so it stays recorded even if the downstream emit
            // throws.
            previousKey.element = key
            collector.emit(value)
        }
    }
}
