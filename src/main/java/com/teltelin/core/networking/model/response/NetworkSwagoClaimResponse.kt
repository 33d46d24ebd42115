/*
 * Holds one mutable integer, sbAward, which defaults to zero when not set.
 */
package com.teltelin.core.networking.model.response

data class NetworkSwagoClaimResponse (var sbAward : Int = 0)
