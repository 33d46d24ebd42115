/*
 * Nests a nullable NetworkBonusPage beside a bonus total and an awarded flag.
 */
package com.teltelin.core.networking.model.response

data class NetworkDailyGoalBonus(
    val bonusPage: NetworkBonusPage? = null,
    val totalBonus: Int = 0,
    val alreadyAwarded: Boolean = false
)
