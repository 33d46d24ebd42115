/*
 * Merchant button data: a click id, zero by default, and an optional URL.
 */
package com.teltelin.modules.networking.data.model.response

data class ButtonMerchantInfoResponse(
    val clickID : Int = 0,
    val url : String? = null
)
