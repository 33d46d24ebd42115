package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctFlow<T>(private val upstream: Flow<T>, @JvmField val keySelector: (T) -> Any?, @JvmField val comparator: (Any?, Any?) -> Boolean) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Last key passed downstream, fresh for every collection; starts at the rtg.a marker
        // Ref.ObjectRef used in place of 'var'
        val previousKey: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().also { it.element = rtg.a }
        // Each collection gets its own previousKey, so what one collector has seen never affects
        // another.
        upstream.collect(DistinctCollector(this, previousKey, collector))
    }
}
