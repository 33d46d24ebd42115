/*
 * Pairs a goal count with its bonus, each defaulting to zero.
 */
package com.teltelin.core.networking.model.response

data class GoalAndBonus(
    val goal:Int = 0,
    val bonus:Int = 0,
)
