/*
 * Wraps an optional merchant detail with a code, status and message; every field may be null.
 */
package com.teltelin.core.networking.model.response

data class NetworkMerchantDetailResponse(
    val merchant: NetworkMerchantDetail? = null,
    val swagcode: String? = null,
    val swagup: SwagUpInfo? = null,
    val status: Int? = null,
    val message: String? = null
)
