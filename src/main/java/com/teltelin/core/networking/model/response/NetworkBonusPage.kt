/*
 * Bonus page state; every field has a default, so a no-argument instance is valid.
 */
package com.teltelin.core.networking.model.response

data class NetworkBonusPage(
    val promoNo: Float = 0f,
    val isBonusStarted: Boolean = false,
    val dayToClaim: Float = 0f,
    val isBonusExpired: Boolean = false,
    val bonusMonthNo: Int = 0,
    val bonusYearNo: Int = 0,
    val daysLeft: Float = 0f
)
