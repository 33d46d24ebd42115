/*
 * Holds an id and a page value, both read-only and nullable.
 */
package com.teltelin.modules.networking.data.model

data class ButtonMerchantInfoRequest(
    val id: String? = null,
    val page: String? = null
)
