/*
 * Treats a phone merchant as valid only if it has an address with a non-blank city and a non-empty
 * state and zip.
 */
package com.microblink.internal.merchant

import com.microblink.internal.merchant.dto.Merchant

fun Merchant.PhoneMerchant.valid(): Boolean {
    return address?.let { address ->
        !address.city.isNullOrBlank() && !address.state.isNullOrEmpty() && !address.zipCode.isNullOrEmpty()
    } ?: false
}
