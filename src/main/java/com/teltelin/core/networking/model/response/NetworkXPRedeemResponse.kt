/*
 * Carries an XP redeem result; every field is nullable with a default, so any of them may be
 * absent.
 */
package com.teltelin.core.networking.model.response

data class NetworkXPRedeemResponse(
    val status: Int? = null,
    val message: String? = null,
    val displayValues: List<String>? = emptyList(),
    val won: Boolean? = false,
    val amount: Int? = null,
    val award: NetworkAwardResponse? = null
)
