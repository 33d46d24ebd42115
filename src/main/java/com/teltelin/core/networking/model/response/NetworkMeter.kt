package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Meter container class
 *
 */
data class NetworkMeter(
    val swagbucks: Int = 0,
    @SerializedName("static")
    val staticSwagBucks: GoalAndBonus? = null,
    @SerializedName("personal")
    val personalSwagBucks: GoalAndBonus? = null,
    val lowerGoal: GoalAndBonus? = null,
    val upperGoal: GoalAndBonus? = null
)
