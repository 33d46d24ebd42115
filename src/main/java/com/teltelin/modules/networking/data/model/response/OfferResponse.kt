/*
 * Carries a response code, total count and nullable offer list.
 */
package com.teltelin.modules.networking.data.model.response

data class OfferResponse(
    var responseCode: Int,
    var totalCount: Int,
    var offers: List<OfferBean>?
)
