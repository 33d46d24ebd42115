/*
 * Wraps the callback-based BlackBox in a suspend call that returns the gathered blackbox, using
 * the Hilt-injected application context.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import dagger.hilt.android.qualifiers.ApplicationContext

class GenerateBlackBox @Inject constructor(@ApplicationContext private val context: Context) {

    suspend operator fun invoke(): String? {

        return suspendCancellableCoroutine { continuation ->
            object : BlackBox(context) {
                override fun onDataGathered(blackbox: String?) {
                    // Resumes the waiting caller with the blackbox; passing null registers no
                    // cancellation handler.
                    continuation.resume(blackbox, null)
                }
            }.analyze()
        }
    }
}
