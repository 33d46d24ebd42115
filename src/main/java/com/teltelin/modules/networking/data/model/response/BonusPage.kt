/*
 * Bonus period state; every property has a default, so it can be built with no arguments.
 */
package com.teltelin.modules.networking.data.model.response

data class BonusPage(

    val promoNo : Float = 0F,
    val isBonusStarted: Boolean = false,
    val dayToClaim: Float = 0F,
    val isBonusExpired: Boolean = false,
    val bonusMonthNo: Int = 0,
    val bonusYearNo: Int = 0,
    val daysLeft: Float = 0F,
)
