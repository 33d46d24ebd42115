package unnamed

import com.teltelin.core.networking.model.response.NetworkShopAndMagicOfferDetailsResponse
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/** The details of one shop or Magic Receipts offer (apm-81). */
class ShopAndMagicOfferDetailsUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    suspend operator fun invoke(offerId: Int): Result<NetworkShopAndMagicOfferDetailsResponse> {
        val token = preferencesStore.getString("token")
        return when (val result = networkDataSource.getShopAndMagicOfferDetails(token, offerId)) {
            is Resource.Success -> Result.success(result.data)
            is Resource.Error -> Result.failure(Exception(result.message.orEmpty()))
        }
    }
}
