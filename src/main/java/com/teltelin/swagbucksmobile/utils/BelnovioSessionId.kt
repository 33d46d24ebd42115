/*
 * Wraps the callback-based Belnovio.getSessionId call in a suspending analyze that runs on the IO
 * dispatcher. It returns the session id, or null on failure, and passes the same outcome to
 * subclasses through onDataGathered or onError after resuming the waiting coroutine.
 */
package com.teltelin.swagbucksmobile.utils

import ai.belnovio.sdk.Belnovio
import ai.belnovio.sdk.helpers.webview.BelnovioSessionCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class BelnovioSessionId {

    /**
     * Get BelnoVio session id.
     */
    suspend fun analyze(): String? = withContext(Dispatchers.IO) {
        try {
            suspendCancellableCoroutine<String?> { continuation ->
                Belnovio.getSessionId(object : BelnovioSessionCallback {
                    override fun onSuccess(sessionId: String) {
                        // The isActive check stops a cancelled or already-resumed continuation
                        // from being resumed again, and skips the subclass hook in that case.
                        if (continuation.isActive) {
                            continuation.resume(sessionId) { }
                            onDataGathered(sessionId)
                        }
                    }

                    override fun onFailure(exception: Throwable) {
                        if (continuation.isActive) {
                            continuation.resume(null) { }
                            onError(exception)
                        }
                    }
                })
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller cancels analyze instead of turning into a
            // null result.
            throw e
        } catch (e: Exception) {
            // Exceptions thrown directly by getSessionId land here, reported the same way as an
            // SDK failure.
            onError(e)
            null
        }
    }

    /**
     * Called when data gathering is successful.
     */
    abstract fun onDataGathered(sessionId : String?)

    /**
     * Called when data gathering Fails
     */
    abstract fun onError(throwable: Throwable)

}
