/*
 * Request payload for in-store offers, with medium defaulting to "instore".
 */
package com.teltelin.modules.networking.data.model

data class InstoreOffersRequest(
    val token: String,
    val sortType: Int,
    val merchantId: String,
    val merchantName: String,
    val medium: String = "instore"
) : Request
