package unnamed

import com.teltelin.core.model.shop.MerchantData

/**
 * Merchant-load outcome: a merchant list, or a failure with a nullable message.
 */
public sealed class MerchantsResult {
    public data class Success(val merchants: List<MerchantData>) : MerchantsResult()
    public data class Failure(val message: String?) : MerchantsResult()
}
