/*
 * Holds three on/off feature switches, and each one defaults to false.
 */
package com.teltelin.swagbucksmobile.config.remote.model

import androidx.annotation.Keep

@Keep
data class FeatureFlags(
    val dailyGoal: Boolean = false,
    val paidEmails: Boolean = false,
    val scratchAndWin: Boolean = false
)
