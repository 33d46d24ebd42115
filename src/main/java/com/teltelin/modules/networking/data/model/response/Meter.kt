/*
 * Gson response model holding a swagbucks count plus four optional goal-and-bonus entries; JSON
 * keys "static" and "personal" fill renamed properties.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class Meter(
    val swagbucks: Int = 0,
    @SerializedName("static")
    val staticSwagBucks: GoalAndBonus? = null,
    @SerializedName("personal")
    val personalSwagBucks: GoalAndBonus? = null,
    val lowerGoal: GoalAndBonus? = null,
    val upperGoal: GoalAndBonus? = null
)
