/*
 * Describes one offer goal: its payout, display text and completion state.
 */
package com.teltelin.core.networking.model.response

/**
 * No defaults here, unlike NetworkOffer, so Kotlin callers must pass every argument.
 */
data class NetworkOfferGoal(
    var description: String?,
    var payout: Int?,
    var formattedPayout: String?,
    var isCompleted: Boolean?
)
