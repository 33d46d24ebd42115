/*
 * Checks whether a URL's host, compared in lowercase, is one of a fixed set of tracker hosts or a
 * subdomain of one. URLs that cannot be parsed, or that have no host, give false.
 */
package com.teltelin.swagbucksmobile.utils

import java.net.URI
import java.util.Locale

object OfferTrackerUrlDetector {
    private val TRACKER_HOSTS = setOf(
        "seek.gg",
        "shortlink16.agm",
    )

    fun isAdGateTrackerUrl(url: String): Boolean {
        val host = runCatching { URI(url).host?.lowercase(Locale.ROOT) }.getOrNull() ?: return false
        return TRACKER_HOSTS.any { trackedHost ->
            host == trackedHost || host.endsWith(".$trackedHost")
        }
    }
}
