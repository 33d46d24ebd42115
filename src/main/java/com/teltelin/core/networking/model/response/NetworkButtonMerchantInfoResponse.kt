/*
 * Merchant button response; clickID defaults to 0, every other field to null.
 */
package com.teltelin.core.networking.model.response

data class NetworkButtonMerchantInfoResponse(
    val clickID: Int = 0,
    val url: String? = null,
    val status: Int? = null,
    val message: String? = null
)
