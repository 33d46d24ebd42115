/*
 * One goal of an offer, with its payout as a number and as preformatted text.
 */
package com.teltelin.modules.networking.data.model.response

data class OfferGoal(
    var description: String?,
    var payout: Int?,
    var formattedPayout: String?,
    var isCompleted: Boolean?
)
