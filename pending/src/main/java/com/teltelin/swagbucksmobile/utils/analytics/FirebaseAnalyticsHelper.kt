package com.teltelin.swagbucksmobile.utils.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import unnamed.BundleUtils

class FirebaseAnalyticsHelper @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsHelper {
    override fun logEvent(eventName: String, content: String?, bundle: Bundle?) {
        val finalBundle = bundle ?: BundleUtils.create()
        // A caller-supplied bundle is mutated in place, and an existing "content" key is
        // overwritten, with null when content is null.
        finalBundle.putString("content", content)
        firebaseAnalytics.logEvent(eventName, finalBundle)
    }
}
