package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * The Magic Receipts in-store offers (apm-80) of all merchants, for any medium, in the server's
 * order, as [InstoreOffer] rows (title from line1, merchant name, offering merchants).
 */
class InstoreOffersUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    suspend operator fun invoke(): Resource<List<InstoreOffer>> {
        val token = preferencesStore.getString("token")
        return when (val result = networkDataSource.getInstoreOffers(token, 0, "", "", "")) {
            is Resource.Success -> Resource.success(result.data.offers.orEmpty().map { dto ->
                InstoreOffer(
                    offerID = dto.offerID,
                    imageUrl = dto.imageUrl.orEmpty(),
                    isAnyReceiptEligible = dto.isAnyReceiptEligible,
                    isFeatured = dto.isFeatured,
                    isAddedToList = dto.isAddedToList,
                    merchant = dto.merchantName.orEmpty(),
                    title = dto.line1.orEmpty(),
                    expirationDate = dto.expirationDate.orEmpty(),
                    offeringMerchants = dto.restrictToMerchants.orEmpty().map {
                        MerchantStore(it.merchantID, it.merchantName.orEmpty(), it.logoUrl.orEmpty())
                    }
                )
            })
            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }
}
