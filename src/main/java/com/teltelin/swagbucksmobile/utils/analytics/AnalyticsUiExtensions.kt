/*
 * Extension helpers that fix the event names and parameter keys for store, discover and square
 * clicks and for permission status changes, on both AnalyticsTracker and AnalyticsService. The
 * tracker's click events go through trackEvent with a params map, while permission changes and
 * both service versions use logEvent.
 */
package com.teltelin.swagbucksmobile.utils.analytics

import unnamed.AnalyticsTracker
import unnamed.logEvent
import unnamed.trackEvent

/**
 * ClickLocation is 0 here and in the home merchant card event, but 2 for discover.
 */
fun AnalyticsTracker.logStoreCardClick(offerHeader: String) {
    trackEvent(
        "Online_Store_select",
        params = mapOf(
            "ItemValue" to offerHeader,
            "ClickLocation" to 0
        )
    )
}


fun AnalyticsTracker.logDiscoverSelect(offerHeader: String) {
    trackEvent(
        "Discover_select", params = mapOf(
            "ItemValue" to offerHeader,
            "ClickLocation" to 2
        )
    )
}

fun AnalyticsTracker.logPermissionAuthorizionChangeEvent(access: String) {
    logEvent(
        "didChangeAuthorization", mapOf(
            "auth_status" to access
        )
    )
}

/**
 * Unlike logStoreCardClick, the item value may be null and goes into the map as is, and the event
 * name has a _home suffix.
 */
fun AnalyticsTracker.trackMerchantCardClick(itemValue: String?) {
    trackEvent(
        "Online_Store_select_home",
        params = mapOf(
            "ItemValue" to itemValue,
            "ClickLocation"  to 0
        )
    )
}

fun AnalyticsTracker.trackSelectSquare(itemValue: String?) {
    trackEvent(
        "select_square", params = mapOf(
            "ItemValue" to itemValue
        )
    )
}

/** The same event for the screens given the [unnamed.AnalyticsService]. */
fun unnamed.AnalyticsService.logPermissionAuthorizionChangeEvent(access: String) {
    logEvent(
        "didChangeAuthorization", mapOf(
            "auth_status" to access
        )
    )
}

/** The same store card click, from screens that are given the [unnamed.AnalyticsService]. */
fun unnamed.AnalyticsService.logStoreCardClick(offerHeader: String) {
    logEvent(
        "Online_Store_select",
        mapOf(
            "ItemValue" to offerHeader,
            "ClickLocation" to 0
        )
    )
}
