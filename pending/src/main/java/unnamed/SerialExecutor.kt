/*
 * Runs submitted tasks one after another on a delegate Executor. Each task is wrapped and queued,
 * and a wrapper submits the next queued task only when it finishes. A task is handed over directly
 * only when nothing is active. All queue and active access holds lock.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(@JvmField val delegate: Executor) :
    Executor {

    @JvmField
    val tasks: ArrayDeque<Runnable> = ArrayDeque()

    @JvmField
    var active: Runnable? = null

    @JvmField
    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                Runnable {
                    try {
                        command.run()
                    } finally {
                        // finally keeps the chain moving even when command throws.
                        scheduleNext()
                    }
                })
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let {
                delegate.execute(it)
            }
        }
    }
}
