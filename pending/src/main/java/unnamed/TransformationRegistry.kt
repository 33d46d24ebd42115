/*
 * Keeps per-class counts of simple, static and constructor transformations and decides which
 * classes must be retransformed when a request adds or removes them. retransform updates the
 * counts under the inner lock, then passes the callback a copy of the request holding only the
 * classes that need retransforming. The fair outer lock runs whole retransform calls, callback
 * included, one at a time in arrival order, while the read methods take only the inner lock.
 */
package unnamed

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TransformationRegistry {
    private val fairLock = ReentrantLock(true)
    private val lock = ReentrantLock()

    /**
     * Weak keys let an entry go once its class is otherwise unreachable.
     */
    private val classSpecs = WeakHashMap<Class<*>, ClassTransformationSpec>()

    fun retransform(
        request: RetransformRequest,
        retransformClasses: (request: RetransformRequest) -> Unit,
    ) = fairLock.withLock {
        val recreated = mutableListOf<Class<*>>()
        lock.withLock {
            for (cls in request.classes) {
                val transformSpec = classSpecs[cls] ?: ClassTransformationSpec(cls)

                // A removal lowers the counter for the request's kind by one; the updated spec is
                // always stored back.
                val delta = if (request.removal) -1 else 1
                val updatedSpec = when (request.kind) {
                    TransformKind.SIMPLE -> transformSpec.copy(simpleCount = transformSpec.simpleCount + delta)
                    TransformKind.STATIC -> transformSpec.copy(staticCount = transformSpec.staticCount + delta)
                    TransformKind.CONSTRUCTOR -> transformSpec.copy(constructorCount = transformSpec.constructorCount + delta)
                }

                classSpecs[cls] = updatedSpec

                if (transformSpec.requiresRetransform(updatedSpec)) {
                    recreated += cls
                }
            }
        }
        // Runs after the inner lock is released, so other threads can read specs meanwhile; it is
        // called even with an empty class list.
        retransformClasses(
            request.copy(
                classes = recreated.toList()
            )
        )
    }

    fun getSpec(clazz: Class<*>?) = lock.withLock {
        classSpecs[clazz]?.let {
            // A spec with no transformations left is removed here but still returned to this
            // caller.
            if (!it.hasTransformations()) classSpecs.remove(clazz)
            return@withLock it
        }

        null
    }

    fun hasSpec(clazz: Class<*>?) = lock.withLock { classSpecs[clazz] != null }

    fun describeSpecs(request: RetransformRequest) = lock.withLock {
        // A missing spec is shown as "null", and classes sharing a simple name keep only the last
        // entry.
        request.classes
            .associate { clazz -> clazz.simpleName to classSpecs[clazz].toString() }
    }
}
