package com.teltelin.swagbucksmobile.utils

import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber as Logger

/**
 * Use Case: Generates a Belnovio Session ID.
 *
 * It uses the [BelnovioSessionId] utility class and provides a
 * suspendable function to get the session ID.
 *
 * @constructor Creates an instance of [GenerateBelnovioSessionId].
 */
class GenerateBelnovioSessionId @Inject constructor() {

    /**
     * Invokes the use case to generate and retrieve the Belnovio Session ID.
     *
     * This is a suspending function, so it must be called from a coroutine.
     *
     * @return [String?] The generated session ID.
     */
    suspend operator fun invoke(): String? {
        /**
         * A fresh BelnovioSessionId instance is created for each invocation.
         *
         * It implements the callback methods required by the BelnovioSessionId abstract class
         * to handle the success or failure of the session ID analysis.
         */
        val belnovioObject = object : BelnovioSessionId() {
            /**
             * Callback method triggered when the session ID is successfully generated.
             * @param sessionId The generated Belnovio session ID.
             */
            override fun onDataGathered(sessionId: String?) {
                // Only logs; the session id returned to the caller comes from analyze(), not this
                // callback.
                Logger.d("Belnovio Session ID gathered: $sessionId")
            }

            /**
             * Callback method triggered when an error occurs during session ID generation.
             * @param exception The throwable representing the error.
             */
            override fun onError(exception: Throwable) {
                // log the error and report the exception to the crash reporter.
                Logger.e("Error in Belnovio: ${exception.message}")
                // Errors are reported here instead of being thrown to the caller.
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        // Execute the analyze() method from the BelnovioSessionId utility.
        val sessionId = belnovioObject.analyze()

        // The session ID returned by analyze() is directly returned by this use case.
        return sessionId
    }

}
