/*
 * Holds feature on/off switches, each defaulting to false. moreWaysToSave is derived: it is true
 * when any of scanSense, myGiftCardsPlus or prescriptions is on.
 */
package com.teltelin.core.config.remote.model

import androidx.annotation.Keep

@Keep
data class FeatureFlags(
    val dailyGoal: Boolean = false,
    val paidEmails: Boolean = false,
    val scratchAndWin: Boolean = false,
    val scanSense: Boolean = false,
    val myGiftCardsPlus: Boolean = false,
    val prescriptions: Boolean = false,
    val diningDeals: Boolean = false
) {
    val moreWaysToSave: Boolean
        get() = scanSense || myGiftCardsPlus || prescriptions
}
