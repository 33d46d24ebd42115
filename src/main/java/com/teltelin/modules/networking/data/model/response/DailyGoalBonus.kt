/*
 * Holds a bonus page, total bonus and awarded flag, defaulting to null, 0 and false.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyGoalBonus(val bonusPage: BonusPage? = null, val totalBonus: Int = 0, val alreadyAwarded: Boolean = false)
