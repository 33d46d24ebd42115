/*
 * Carries site statistics counters; absent counters default to zero and upgrade to false.
 */
package com.teltelin.core.networking.model.response

data class NetworkSiteStatsCountersResponse(
	val status:Int?=null,
	val message:String?=null,
	val upgrade:Boolean = false,
	val totalMembers:Long = 0,
	val giftCardsRedeemed30Day:Long = 0,
	val giftCardsRedeemed30DayValue:Long = 0,
)
