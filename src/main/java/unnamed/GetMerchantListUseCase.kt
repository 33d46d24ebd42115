package unnamed

import com.teltelin.core.networking.model.response.NetworkMerchantResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * Loads one store list of the shop tab (apm-74) with the stored session token. A list is kept
 * and answered again until it is asked for with forceUpdate, or a load fails.
 */
class GetMerchantListUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    private val kept = HashMap<MerchantListType, MerchantListResult.Success>()

    suspend operator fun invoke(type: MerchantListType, forceUpdate: Boolean): MerchantListResult {
        if (!forceUpdate) kept[type]?.let { return it }
        val token = preferencesStore.getString("token")
        return when (val res = networkDataSource.getMerchantList(token, type.sort)) {
            is Resource.Success -> {
                val merchants = res.data.merchantResponses
                // an answer without a list (a refused request: no session) carries only its message
                if (merchants == null) MerchantListResult.Error(res.data.message).also { kept.remove(type) }
                else MerchantListResult.Success(merchants.map { it.toShopMerchant() }).also { kept[type] = it }
            }
            is Resource.Error -> MerchantListResult.Error(res.message).also { kept.remove(type) }
        }
    }
}

/** A store of the answer as the shop tab's lists hold it; its text under the name is its cash back. */
private fun NetworkMerchantResponse.toShopMerchant() = MerchantData(
    id = merchantID.orEmpty(),
    name = merchantName,
    isButtonMerchant = isButtonMerchant,
    desc1 = payoutFormatted,
    source_url = sourceUrl,
    isFav = isFavorite,
    bgImageUrl = bgImageUrl,
    bannerImageUrl = bannerImageUrl,
    bannerUrl = bannerUrl,
    logoImageUrl = logoImageUrl,
    colorLogoImageUrl = colorLogoImageUrl
)
