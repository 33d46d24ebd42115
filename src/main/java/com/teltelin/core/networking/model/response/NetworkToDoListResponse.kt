/*
 * Holds a to-do list payload as immutable data: point totals, completion counters and an optional
 * list of nested activity entries, with defaults so any missing field becomes false, zero or null.
 */
package com.teltelin.core.networking.model.response

import java.util.ArrayList

/**
 * Of the counters, only activitiesRequired is nullable, so only it can tell an absent value from
 * zero.
 */
data class NetworkToDoListResponse(
    val isEmailUnsubscribedAll: Boolean = false,
    val ptsAward: Int = 0,
    val ptsAwarded: Int = 0,
    val todoToken: String? = null,
    val mandatoryActivitiesRequired: Int = 0,
    val ptsAwardForComplete: Int = 0,
    val activitiesCompleted: Int = 0,
    val activitiesRequired: Int? = null,
    val ptsAwardedForComplete: Int = 0,
    val mandatoryActivitiesCompleted: Int = 0,
    val activitiesRequiredForComplete: Int = 0,
    val activities: ArrayList<NetworkActivitiesBean>? = null
) {
    data class NetworkActivitiesBean(
        val isRequired: Boolean = false,
        val link: String? = null,
        val btnLabelComplete: String? = null,
        val description: String? = null,
        val label: String? = null,
        val complete: Boolean = false,
        val activityBit: Int = 0,
        val openInNewTab: Boolean = false,
        val btnLabel: String? = null,
        val imageId: Int = 0,
        val expandable: Boolean = false,
        val fireOnClick: Boolean = false,
        val animated: Boolean = false
    ) {
        /**
         * The isRequired property already compiles to a JVM getter named isRequired(), so this
         * adds a second, getIsRequired() accessor returning the same value.
         */
        fun getIsRequired(): Boolean = isRequired
    }
}
