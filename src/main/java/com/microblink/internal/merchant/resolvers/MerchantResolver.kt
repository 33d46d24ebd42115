package com.microblink.internal.merchant.resolvers

/**
 * Finds a merchant from one kind of evidence; null (where the type allows it) when none was found.
 */
internal interface MerchantResolver<out T> {
    fun resolveMerchant(): T
}
