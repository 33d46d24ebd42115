/*
 * Daily goal meter data; Gson fills isActive from the JSON key active, and streaks has no default,
 * so code constructing this must pass it.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkDailyGoalMeter(
    @SerializedName("active")
    val isActive: Boolean = false,
    val meter: NetworkMeter? = null,
    val memberLevelInfo: MemberLevelInfo? = null,
    val streaks: Streaks,
    val consecutiveDays: Int = 0,
    val currentMonthBonus: Int = 0
)
