/*
 * Classifies a URL as a Google Play or Samsung Galaxy store link by a case-insensitive substring
 * match on known domains. Any other URL is UNKNOWN, and isStoreURL is true for either store.
 */
package com.teltelin.swagbucksmobile.utils

object StoreURLDetector {
    
    enum class StoreType {
        GOOGLE_PLAY_STORE,
        SAMSUNG_GALAXY_STORE,
        UNKNOWN
    }
    
    fun detectStoreType(url: String): StoreType {
        val lowerUrl = url.lowercase()
        return when {
            lowerUrl.contains("play.google.com") -> StoreType.GOOGLE_PLAY_STORE
            lowerUrl.contains("galaxystore.samsung.com") -> StoreType.SAMSUNG_GALAXY_STORE
            else -> StoreType.UNKNOWN
        }
    }
    
    fun isStoreURL(url: String): Boolean {
        return detectStoreType(url) != StoreType.UNKNOWN
    }
}
