/*
 * Runs a block while holding this instance's monitor and returns the block's result.
 */
package unnamed

class LockedRunner {

    internal inline fun <T> runSynchronized(block: () -> T): T =
        synchronized(this, block)
}
