/*
 * Pairs one MerchantDetail with a swagcode string and a SwagUpInfo, each nullable and null by
 * default.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.SwagUpInfo

data class MerchantDetailResponse(
    val merchant: MerchantDetail? = null,
    val swagcode: String? = null,
    val swagup: SwagUpInfo? = null
)
