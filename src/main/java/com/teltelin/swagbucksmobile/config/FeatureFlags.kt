/*
 * Feature switches. dailyGoal is off unless set, as in the fallback FeatureFlags().
 */
package com.teltelin.swagbucksmobile.config

import androidx.annotation.Keep

@Keep
data class FeatureFlags(
    val dailyGoal: Boolean = false
)
