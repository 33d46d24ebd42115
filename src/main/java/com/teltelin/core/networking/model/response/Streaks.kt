/*
 * Holds two string-keyed maps of integer counts for streaks and streak bonuses, plus a mutable
 * list of integers.
 */
package com.teltelin.core.networking.model.response

data class Streaks(
    val streaks: Map<String, Int>,
    val streaksBonus: Map<String, Int>,
    val goalsReachedDays : MutableList<Int>
)
