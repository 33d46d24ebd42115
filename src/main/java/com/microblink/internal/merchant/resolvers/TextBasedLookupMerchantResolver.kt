package com.microblink.internal.merchant.resolvers

import android.content.Context
import com.microblink.internal.RawTextRetailerCallable
import com.microblink.internal.merchant.dto.Merchant

/**
 * Looks up the merchant from the combined raw text through [RawTextRetailerCallable].
 *
 * @param combineRawType the combined raw text used for the lookup
 * @param context is needed by [RawTextRetailerCallable] during the search
 */
internal class TextBasedLookupMerchantResolver(
    private val combineRawType: String,
    private val context: Context
) : MerchantResolver<Merchant.RawTextBasedLookup?> {

    /**
     * Returns null when the callable finds nothing; a missing name becomes an empty string, while
     * banner ID and confidence pass through unchanged.
     */
    override fun resolveMerchant(): Merchant.RawTextBasedLookup? {
        return RawTextRetailerCallable(
            context,
            combineRawType
        ).call()?.let { merchantResult ->
            Merchant.RawTextBasedLookup(
                merchantResult.name.orEmpty(),
                merchantResult.bannerId,
                merchantResult.confidence
            )
        }
    }
}
