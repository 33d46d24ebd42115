/*
 * Groups daily goal meter state, member level info, streaks and counters.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.MemberLevelInfo

import com.google.gson.annotations.SerializedName

/**
 * isActive maps from the JSON key "active"; streaks is the only property without a default, so
 * constructing this class directly always needs a value for it.
 */
data class DailyGoalMeter(@SerializedName("active") val isActive: Boolean = false, val meter: Meter? = null, val memberLevelInfo: MemberLevelInfo? = null, val streaks: Streaks, val consecutiveDays: Int = 0, val currentMonthBonus: Int = 0)
