/*
 * Fetches merchant details, offer lists, top deals and button info from a network data source, and
 * adds or removes favorite merchants. Each network call first reads a token from the preferences
 * store under the key "token". Results arrive as Resource values: successful payloads go through
 * mapper objects, while errors become either a new Resource error carrying the message and code,
 * or a Kotlin Result failure wrapping the message in a Throwable. Top deals can also be cached
 * through a DAO, where insert, clear and read are separate calls that the caller sequences.
 */
package unnamed

import com.teltelin.core.data.shop.MerchantListData
import com.teltelin.core.networking.model.response.NetworkMerchantDetailResponse
import com.teltelin.core.networking.model.response.NetworkMerchantListResponse
import com.teltelin.core.networking.model.response.NetworkTopDealsData
import com.teltelin.core.shared.Resource
import javax.inject.Inject

/**
 * Dependencies are injected and the class keeps no state beyond them, so the token is reread on
 * every call.
 */
class ShopRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore,
    private val topDealsDao: TopDealsDao
) {
    suspend fun getMerchantDetails(merchantId: String?): Resource<MerchantDetail?> {
        val token = loadToken()

        return when (val res = networkDataSource.getMerchantDetails(token, merchantId)) {

            is Resource.Success -> {
                // A null payload on success stays null rather than being mapped, so callers can
                // receive Success with null data.
                val data = res.data?.let {
                    NetworkMapper.toMerchantDetail(it)
                }
                Resource.success(data)
            }

            is Resource.Error<NetworkMerchantDetailResponse> -> {
                // The error's payload is replaced by null, and only the message and code carry
                // over.
                Resource.error(
                    res.message,
                    null,
                    code = res.code
                )
            }
        }
    }

    /**
     * Errors here are reported as Result.failure rather than Resource.error, so the error code is
     * lost and only the message survives inside a Throwable.
     */
    suspend fun getOffersList(
        type: String?
    ): Result<MerchantListData?> {
        val token = loadToken()

        return when (val res = networkDataSource.getMerchantList(token,type)) {

            is Resource.Success -> {
                val data = res.data?.let {
                    MerchantListMapper.toMerchantListData(it)
                }
                Result.success(data)
            }

            is Resource.Error<NetworkMerchantListResponse> -> {
                return Result.failure<MerchantListData?>(
                    Throwable(res.message)
                )
            }
        }
    }


    suspend fun getTopDealsShop(): Resource<TopDealsShop?> {
        val token = loadToken()

        // Passes a fixed 2 as the second argument, whereas getTopDealsShopData lets the caller
        // supply it.
        return when (val res = networkDataSource.getTopDealsShopData(token, 2)) {

            is Resource.Success -> {
                val data = res.data?.let {
                    NetworkMapper.toTopDealsShop(it)
                }
                Resource.success(data)
            }

            is Resource.Error<NetworkTopDealsData> -> {
                return Resource.error(
                    res.message,
                    null,
                    code = res.code
                )
            }
        }
    }

    /**
     * Takes the token from the caller instead of loading it, and maps through MerchantListMapper
     * into TopDeals rather than TopDealsShop.
     */
    suspend fun getTopDealsShopData(
        token:String,
        ppc:Int
    ): Result<TopDeals?>{
        return when(val resource= networkDataSource.getTopDealsShopData(token,ppc)){
            is Resource.Error -> {
                Result.failure(Throwable(resource.message))
            }

            is Resource.Success -> {
                Result.success(resource.data?.let { it1 -> MerchantListMapper.toTopDeals(it1) } )
            }
        }
    }

    suspend fun setFavorite(merchantId: String?, isFav: Boolean): Resource<Unit> {
        // A null or non-numeric id becomes 0 before it reaches the data source.
        val id = merchantId?.toIntOrNull() ?: 0
        val token = loadToken()
        val isFavorite = isFav

        return when (isFavorite) {
            false -> networkDataSource.addFavoriteMerchant(token, id)
            true -> networkDataSource.removeFavoriteMerchant(token, id)
        }
    }

    /**
     * Returns the network Resource unchanged, with no mapping.
     */
    suspend fun addFavoriteMerchant(
        merchantId: Int
    ): Resource<Unit> {
        val token = loadToken()

        return networkDataSource.addFavoriteMerchant(token, merchantId)
    }


    suspend fun removeFavoriteMerchant(
        merchantId: Int
    ): Resource<Unit> {
        val token = loadToken()

        return networkDataSource.removeFavoriteMerchant(token, merchantId)
    }

    suspend  fun insertTopDeals(topDeals: TopDeals) {
        topDealsDao.insert(TopDealsMapper.toEntity(topDeals))
    }

    suspend fun clearTopDeals() {
        topDealsDao.deleteAll()
    }

    suspend fun getCachedTopDeals(): TopDeals? {
        // Only the first stored row is read, and an empty table yields null.
        return topDealsDao.getAll().firstOrNull()?.let { TopDealsMapper.toTopDeals(it) }
    }

    suspend fun getButtonMerchantInfo(id:String,page:String): Resource<MerchantButtonInfo?> {
        val token = loadToken()?:""

        return when (val res = networkDataSource.getButtonMerchantInfo(token, id,page)) {

            is Resource.Success -> {
                // Unlike the other success branches, the payload is handed to the mapper even when
                // it is null.
                val data = NetworkMapper.toMerchantButtonInfo(res.data)
                Resource.success(data)
            }

            is Resource.Error -> {
                return Resource.error(
                    res.message,
                    null,
                    code = res.code
                )
            }

        }
    }


    /**
     * Returns whatever the store holds for "token", possibly null, and most callers forward it as
     * is.
     */
    private suspend fun loadToken(): String? {
        return preferencesStore.getString("token")
    }
}
