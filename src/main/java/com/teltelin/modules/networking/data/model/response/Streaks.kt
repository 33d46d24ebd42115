/*
 * Groups two mutable string-keyed count maps, streaks and bonuses, with the days goals were
 * reached.
 */
package com.teltelin.modules.networking.data.model.response

data class Streaks(
        val streaks: MutableMap<String, Int>,
        val streaksBonus: MutableMap<String, Int>,
        val goalsReachedDays: List<Int>
)
