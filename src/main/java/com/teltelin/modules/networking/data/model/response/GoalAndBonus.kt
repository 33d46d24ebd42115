/*
 * Pairs integer goal and bonus values, both zero by default.
 */
package com.teltelin.modules.networking.data.model.response

data class GoalAndBonus(val goal: Int = 0, val bonus: Int = 0)
