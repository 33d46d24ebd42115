package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a block of suspending work on the given dispatcher from code that is not suspending itself
 * (repository callbacks); the caller does not wait for it.
 */
object CoroutineRunner {
    private val scope = CoroutineScope(SupervisorJob())

    fun runOn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(dispatcher, block = block)
}
