package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * An implementation of [d15] that only allows one active connection at once, and only ever
 * allocates one.
 */
class PassthroughConnectionPool(
    private val driver: ygk,
    private val fileName: String,
    private val blockWrapper: (suspend (suspend () -> Any?) -> Any?)? = null
) : d15 {

    // Connection used to send queries out.
    private val connection = lazy {
        // The file is opened on first use only, so a pool that never runs a query never opens it.
        driver.open(fileName)
    }

    /**
     * Closes the active connection.
     */
    override fun close() {
        // Make sure connection has been initialized.
        if (connection.isInitialized()) {
            // Checking first avoids opening a connection just to close it.
            connection.value.close()
        }
    }

    /**
     * Gets a connection to the database and runs the provided function with that connection.
     *
     * If this method is called in a nested fashion, on the same coroutine, then the same connection
     * from the first call will be provided to nested calls.
     *
     * @param isReadOnly Whether the query intent is to only read.
     */
    override suspend fun <R> useConnection(isReadOnly: Boolean, block: suspend (zmo) -> R): R {
        // If coroutine already has a Connection wrapper set, that connection will be used as a way
        // to nest 'use connection' calls.
        val preExistingConnection: vvh? =
            coroutineContext[ConnectionWrapperElement.ElementKey]?.connectionWrapper

        // Run directly the provided function instead of opening a new connection.
        if (preExistingConnection != null) {
            // In a nested call, the block runs on the outer wrapper without adding a new context
            // element, so both levels share one connection.
            return block(preExistingConnection)
        }

        // Connection to use for this query, if none available then it creates a new one.
        val connectionWrapper = vvh(
            block = blockWrapper,
            connection = connection.value
        )
        // Call 'block' with that connection while the wrapper is set in the coroutine context.
        return withContext(ConnectionWrapperElement(connectionWrapper)) {
            // Nested calls inside block find this element by its key and reuse connectionWrapper.
            // withContext drops the element again once block returns.
            block(connectionWrapper)
        }
    }

    /**
     * Effective context element that will keep track of the connection used for this query.
     */
    private class ConnectionWrapperElement(val connectionWrapper: vvh) :
        CoroutineContext.Element {
        /**
         * The companion object is the key, so lookups are written as
         * coroutineContext[ConnectionWrapperElement.ElementKey].
         */
        companion object ElementKey : CoroutineContext.Key<ConnectionWrapperElement>

        override val key: CoroutineContext.Key<ConnectionWrapperElement>
            get() = ElementKey
    }
}
