/*
 * Turns MerchantAccessDao entities into MerchantData and back, with every call suspending. Each
 * read maps rows through toMerchantData. The single-merchant lookups pass their nullable key
 * straight to the DAO and return null when no entity comes back.
 */
package unnamed

import com.teltelin.core.model.shop.MerchantData
import javax.inject.Inject

class MerchantRepository @Inject constructor(
    private val merchantDao: MerchantAccessDao
) {
    suspend fun clearMerchants() { merchantDao.deleteAll() }
    
    suspend fun refreshMerchants() {
        merchantDao.deleteAll() 
    }

    suspend fun getAllMerchants(): List<MerchantData> {
        return merchantDao.getAll().map { it.toMerchantData() }
    }

    suspend fun getFavMerchants(): List<MerchantData> {
        return merchantDao.getFavorites().map { it.toMerchantData() }
    }

    suspend fun getFeaturedMerchants(): List<MerchantData> {
        return merchantDao.getFeatured().map { it.toMerchantData() }
    }

    suspend fun getMerchantInfo(url: String?): MerchantData? {
        return merchantDao.getBySourceUrl(url)?.toMerchantData()
    }

    suspend fun getMerchantInfoById(merchantId: String?): MerchantData? {
        return merchantDao.getByMerchantId(merchantId)?.toMerchantData()
    }

    suspend fun getPopularMerchants(): List<MerchantData> {
        return merchantDao.getPopular().map { it.toMerchantData() }
    }

    suspend fun getRecommendedMerchants(): List<MerchantData> {
        return merchantDao.getRecommended().map { it.toMerchantData() }
    }

    /**
     * This inserts without deleting first. What happens to rows already stored is left to the
     * DAO's insertAll.
     */
    suspend fun saveMerchants(merchantList: List<MerchantData>) {
        merchantDao.insertAll(merchantList.map { it.toMerchantEntity() })
    }

    suspend fun replaceAll(merchants: List<MerchantData>) {
        // Deleting before inserting means only the given list remains afterwards. An empty list
        // leaves the store with no merchants.
        merchantDao.deleteAll()
        merchantDao.insertAll(merchants.map { it.toMerchantEntity() })
    }
}
