/*
 * Queues events in a bounded buffer while no listener is set and hands the queued events to the
 * listener once one is installed. After that, dispatch calls the listener directly, outside the
 * lock.
 */
package unnamed

import java.util.concurrent.ArrayBlockingQueue

/** Holds events until a listener is set, then hands them over. */
class EventBuffer : EventDispatcher {

    private val lock = Any()
    private val pending = ArrayBlockingQueue<Event>(512)
    private var listener: ((Event) -> Unit)? = null

    override fun setListener(listener: ((Event) -> Unit)?) {
        val drained: List<Event> = synchronized(lock) {
            this.listener = listener
            mutableListOf<Event>().also { list ->
                pending.drainTo(list)
            }
        }
        drained.forEach { event ->
            listener?.invoke(event)
        }
    }

    override fun dispatch(event: Event) {
        val target = synchronized(lock) {
            if (listener == null) {
                // The queue holds at most 512 events, and offer drops any further event without an
                // error.
                pending.offer(event)
            }
            listener
        }
        target?.invoke(event)
    }
}
