@file:JvmName("MerchantLog")

package com.microblink.internal.merchant.utils

import com.microblink.core.Timberland

/**
 * Debug log of the merchant detection.
 */
fun log(message: String) {
    Timberland.d(message)
}
