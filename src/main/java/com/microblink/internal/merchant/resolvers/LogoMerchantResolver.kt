/*
 * Produces a LogoMerchant from a bitmap by running logo detection, discarding detections that
 * report themselves below their confidence threshold, mapping the rest and dropping results
 * without a name.
 */
package com.microblink.internal.merchant.resolvers

import android.graphics.Bitmap
import com.microblink.LogoMerchantMapper
import com.microblink.core.Timberland
import com.microblink.internal.Sdk
import com.microblink.internal.logo.LogoRepository
import com.microblink.internal.merchant.dto.Merchant

/**
 * Resolver for the Logo Merchant.
 *
 * Detects a logo on the bitmap, maps the result to [Merchant.LogoMerchant] and returns the merchant.
 */
internal class LogoMerchantResolver(
    private val bitmap: Bitmap,
    private val sdk: Sdk,
    private val logoRepository: LogoRepository = LogoRepository(sdk),
    private val logoMerchantMapper: LogoMerchantMapper = LogoMerchantMapper(logoRepository)
) : MerchantResolver<Merchant.LogoMerchant?> {
    /**
     * An Exception anywhere along the chain is logged and turned into null, so a failing detector
     * does not stop the caller's merchant resolution.
     */
    override fun resolveMerchant(): Merchant.LogoMerchant? = try {
        logoRepository.detection(bitmap)
            ?.takeIf { it.aboveConfidenceThreshold() }
            ?.let(logoMerchantMapper::transform)
            ?.takeUnless { it.name.isNullOrEmpty() }
            ?.run {
                // name!! cannot throw here because takeUnless has already removed null and empty
                // names.
                Merchant.LogoMerchant(
                    name = name!!,
                    channel = channel,
                    bannerId = bannerId,
                    confidence = confidence
                )
            }
    } catch (exception: Exception) {
        Timberland.e("Logo merchant resolver exception: $exception")
        null
    }
}
