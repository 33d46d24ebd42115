/*
 * Logs a named event to Firebase Analytics with the content string added to its parameters.
 */
package com.teltelin.swagbucksmobile.utils.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import androidx.core.os.bundleOf

class FirebaseAnalyticsHelper @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsHelper {
    override fun logEvent(eventName: String, content: String?, bundle: Bundle?) {
        // A supplied bundle is changed in place, so the caller's bundle gains the "content" key; a
        // null content is stored as a null value.
        val finalBundle = bundle ?: bundleOf()
        finalBundle.putString("content", content)
        firebaseAnalytics.logEvent(eventName, finalBundle)
    }
}
