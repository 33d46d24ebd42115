package unnamed

import kotlin.SinceKotlin
import kotlin.Throws
import kotlin.coroutines.startCoroutine

/**
 * Starts [block] as a coroutine and blocks the calling thread until it completes.
 */
@SinceKotlin("1.3")
@Throws(InterruptedException::class)
public fun runBlocking(block: suspend () -> Unit): Unit {
    val completion = BlockingContinuation()
    // The coroutine runs on the calling thread until its first suspension.
    block.startCoroutine(completion)
    // Blocks here until completion and may throw InterruptedException.
    completion.await()
}
