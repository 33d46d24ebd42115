package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import javax.inject.Inject

/**
 * Sends a store's favourite flag as the screen has set it: a favourite is added (apm-43), any
 * other store removed (apm-44), with the stored session token.
 */
class UpdateFavoriteMerchantUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    suspend operator fun invoke(merchant: MerchantData): UpdateFavoriteResult {
        val merchantId = merchant.id.toIntOrNull() ?: return UpdateFavoriteResult.Error("no merchant id")
        val token = preferencesStore.getString("token")
        val res = if (merchant.isFav) networkDataSource.addFavoriteMerchant(token, merchantId)
        else networkDataSource.removeFavoriteMerchant(token, merchantId)
        return when (res) {
            is Resource.Success -> UpdateFavoriteResult.Success
            is Resource.Error -> UpdateFavoriteResult.Error(res.message)
        }
    }
}
