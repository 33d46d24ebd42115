package com.microblink.internal.merchant.dto

/**
 * Where a merchant was found; the order is the order in which ties between sources are broken.
 */
enum class MerchantSource {
    PHONE,
    CSV,
    ABN,
    LONG_TAIL_MERCHANT_LOOKUP,
    LOGO,
    PRODUCT_LOOKUP_MERCHANT,
    RAW_TEXT_RETAILER
}
