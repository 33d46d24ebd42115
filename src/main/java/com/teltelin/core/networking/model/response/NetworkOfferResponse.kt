/*
 * Holds a response code, a total count and an optional list of offers.
 */
package com.teltelin.core.networking.model.response

data class NetworkOfferResponse(
    var responseCode: Int,
    var totalCount: Int,
    var offers: List<NetworkOffer>?
)
