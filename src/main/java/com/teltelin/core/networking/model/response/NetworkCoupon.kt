/*
 * Coupon data: couponID defaults to 0; each text field is nullable and defaults to null.
 */
package com.teltelin.core.networking.model.response

data class NetworkCoupon(
    val couponID: Int = 0,
    val couponCode: String? = null,
    val description: String? = null,
    val endDate: String? = null,
    val restrictions: String? = null,
    val clickUrl: String? = null
)
