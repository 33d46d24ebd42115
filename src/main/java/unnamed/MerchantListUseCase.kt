package unnamed

import com.teltelin.core.model.shop.MerchantData
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * Loads the shop's store lists (apm-74) with the stored session token. A list of a [FeedFilter]
 * is kept and answered again until it is asked for with forceUpdate, or a load fails.
 */
class MerchantListUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    private val kept = HashMap<FeedFilter, List<MerchantData>>()

    suspend fun getMerchantList(filter: FeedFilter, forceUpdate: Boolean): Resource<List<MerchantData>> {
        if (!forceUpdate) kept[filter]?.let { return Resource.Success(it) }
        return when (val res = load(filter.id)) {
            is Resource.Success -> Resource.Success(res.data).also { kept[filter] = res.data }
            is Resource.Error -> Resource.Error<List<MerchantData>>(res.message, code = res.code).also { kept.remove(filter) }
        }
    }

    /** One list by its sort value ("popular", "recommended", ...), never kept. */
    suspend fun getOffers(type: String): Result<List<MerchantData>?> =
        when (val res = load(type)) {
            is Resource.Success -> Result.success(res.data)
            is Resource.Error -> Result.failure(Throwable(res.message))
        }

    private suspend fun load(sort: String): Resource<List<MerchantData>> {
        val token = preferencesStore.getString("token")
        return when (val res = networkDataSource.getMerchantList(token, sort)) {
            is Resource.Success -> {
                // an answer without a list (a refused request: no session) carries only its message
                if (res.data.merchantResponses == null) Resource.Error(res.data.message, code = res.data.status)
                else Resource.Success(res.data.mapMerchantList().merchants.orEmpty())
            }
            is Resource.Error -> Resource.Error(res.message, code = res.code)
        }
    }
}
