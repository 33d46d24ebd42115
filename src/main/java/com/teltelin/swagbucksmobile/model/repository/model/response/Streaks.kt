/*
 * Pairs a StreaksDayWise value with the days on which goals were reached, both read from JSON keys
 * of the same names; toString prints both fields.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

class Streaks {
    @SerializedName("streaks")
    var streaks: StreaksDayWise? = null
    @SerializedName("goalsReachedDays")
    var goalsReachedDays: List<Int> = emptyList()

    override fun toString(): String {
        return "Streaks{" +
                "streaks=" + streaks +
                ", goalsReachedDays=" + goalsReachedDays +
                '}'
    }
}
