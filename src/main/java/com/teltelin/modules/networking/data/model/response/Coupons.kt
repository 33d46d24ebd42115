/*
 * Describes one coupon; couponID defaults to 0 and every text field to null.
 */
package com.teltelin.modules.networking.data.model.response

data class Coupons(val couponID: Int = 0, val couponCode: String? = null, val description: String? = null, val endDate: String? = null, val restrictions: String? = null)
