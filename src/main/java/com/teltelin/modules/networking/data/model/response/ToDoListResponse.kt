/*
 * Holds a to-do list reply as an immutable value: point and activity tallies, an optional token,
 * and a nullable list of activity entries. Every property has a default, so an instance can be
 * built with no arguments and gets false, 0 or null for anything not given.
 */
package com.teltelin.modules.networking.data.model.response

/**
 * Only activitiesRequired among the counts is nullable, so null stays distinct from 0; activities
 * can likewise be null rather than empty.
 */
data class ToDoListResponse(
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
    val activities: ArrayList<ActivitiesBean>? = null
) {
    /**
     * One activity entry, compared and copied by value like its parent; flags default to false,
     * imageId and activityBit to 0.
     */
    data class ActivitiesBean(
        val isRequired: Boolean = false,
        val link: String? = null,
        val btnLabelComplete: String? = null,
        val description: String? = null,
        val label: String? = null,
        val complete: Boolean =false,
        val activityBit: Int = 0,
        val openInNewTab: Boolean =false,
        val btnLabel: String? = null,
        val imageId: Int = 0,
        val expandable: Boolean =false,
        val fireOnClick: Boolean =false,
        val animated: Boolean =false,
    ) {
        // Getter-style accessor in addition to the generated isRequired()
        fun getIsRequired(): Boolean = isRequired
    }
}
