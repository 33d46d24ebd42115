/*
 * Picks a merchant from a product-to-merchant lookup over the given OCR products. Each returned
 * candidate's probability is squared and compared against a fixed threshold, and among candidates
 * with a banner name that pass, the one with the highest squared probability wins. It returns null
 * for an empty or null product list, a missing response, or when no candidate passes.
 */
package com.microblink.internal.merchant.resolvers

import com.microblink.core.Timberland
import com.microblink.core.internal.CollectionUtils
import com.microblink.internal.OcrProduct
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.services.productmerchant.ProductMerchantLookupRepository

/**
 * Resolver for the Product Lookup Merchant.
 *
 * Executes [Merchant.ProductLookupMerchant] lookup request, calculates the merchant and returns the merchant with the highest confidence.
 */
internal class ProductLookupMerchantResolver(
    private val products: List<OcrProduct>,
    private val productMerchantLookupRepository: ProductMerchantLookupRepository = ProductMerchantLookupRepository()
) : MerchantResolver<Merchant.ProductLookupMerchant?> {
    companion object {
        /**
         * Applied to the squared probability, so a raw probability must be at least about 0.894:
         * 0.9 gives 0.81 and passes, 0.89 gives 0.7921 and fails.
         */
        private const val MERCHANT_CONFIDENCE_THRESHOLD = 0.8f
    }

    override fun resolveMerchant(): Merchant.ProductLookupMerchant? {
        var productLookupMerchant: Merchant.ProductLookupMerchant? = null

        if (!CollectionUtils.isNullOrEmpty(products)) {
            Timberland.d("merchant detector: detect merchant using ocr products")

            val productMerchantResponse =
                productMerchantLookupRepository.executeProductMerchantLookup(products)
            val productLookupResult = productMerchantResponse?.results()?.let { it.productMerchant()!! }

            // Starting at zero leaves the threshold as the only bar for the first passing
            // candidate.
            var maxConfidence = 0.0f
            productLookupResult?.forEach { productMerchant ->
                val squaredProbability = productMerchant.probability() * productMerchant.probability()
                val merchantName: String? = productMerchant.bannerName()
                // The strict greater-than keeps the earlier candidate when two share the same
                // probability.
                if (merchantName != null &&
                    squaredProbability >= MERCHANT_CONFIDENCE_THRESHOLD &&
                    squaredProbability > maxConfidence
                ) {
                    // The stored confidence is the raw probability, not its square.
                    productLookupMerchant = Merchant.ProductLookupMerchant(
                        name = merchantName,
                        bannerId = productMerchant.bannerId(),
                        confidence = productMerchant.probability()
                    )
                    maxConfidence = squaredProbability
                }
            }
        }

        return productLookupMerchant
    }
}
