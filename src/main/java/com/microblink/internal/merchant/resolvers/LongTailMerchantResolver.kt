/*
 * Asks the long-tail merchant service for a merchant name from a guessed name plus address, city,
 * state, zip and phone. It returns a LongTailMerchant holding only the detected name, or null when
 * the response is missing or unsuccessful, has no detection, or has an empty name.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.core.Timberland
import com.microblink.core.internal.StringUtils
import com.microblink.core.internal.services.LongTailMerchant
import com.microblink.core.internal.services.LongTailMerchantDetection
import com.microblink.core.internal.services.LongTailMerchantServiceImpl
import com.microblink.internal.merchant.dto.Merchant

/**
 * Resolver for the Long Tail Merchant.
 *
 * Executes [Merchant.LongTailMerchant] lookup request, and returns the merchant.
 */
internal class LongTailMerchantResolver(
    private val merchantMatchGuess: String?,
    private val address: String?,
    private val city: String?,
    private val state: String?,
    private val zip: String?,
    private val phone: String?
) : MerchantResolver<Merchant.LongTailMerchant?> {

    override fun resolveMerchant(): Merchant.LongTailMerchant? {
        // A new service instance is created on every call; nothing is kept between calls.
        val serviceImpl = LongTailMerchantServiceImpl()
        val longTailMerchant =
            LongTailMerchant(
                merchantMatchGuess,
                address,
                city,
                state,
                zip,
                phone
            )
        // The request is sent before the try block, so only exceptions raised while reading the
        // response are logged and turned into null.
        val response = serviceImpl.merchant(longTailMerchant)
        return try {
            // A null response and a response that does not report success are handled the same
            // way, both giving null.
            if (response != null && response.success()) {
                val merchantDetection: LongTailMerchantDetection? = response.merchantDetection()
                val detectedName = merchantDetection?.merchantName()
                if (detectedName == null || StringUtils.isNullOrEmpty(detectedName)) {
                    null
                } else {
                    Merchant.LongTailMerchant(detectedName)
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            Timberland.e(ex)
            null
        }
    }
}
