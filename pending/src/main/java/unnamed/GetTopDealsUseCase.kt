/*
 * Serves cached top deals while they are under 30 minutes old, and otherwise fetches with the
 * stored token, then replaces or clears the cache depending on the outcome.
 */
package unnamed

import javax.inject.Inject

class GetTopDealsUseCase @Inject constructor(
    private val shopRepository: ShopRepository,
    private val preferencesStore: PreferencesStore
) {
    suspend operator fun invoke(): Result<TopDeals?> {
        val cacheTimeout = 30 * 60 * 1000 // 30 minutes in milliseconds
        val currentTime = System.currentTimeMillis()
        val lastFetchTime = preferencesStore.getLong("cache_Timetop_deals", 0L)
        // The test is strictly greater, so a gap of exactly 1,800,000 ms still uses the cache; a
        // missing timestamp reads as 0 and forces a fetch.
        val didCacheTimeOut = currentTime - lastFetchTime > cacheTimeout
        val cacheTop = shopRepository.getCachedTopDeals()
        if (!didCacheTimeOut && cacheTop != null) {
            return Result.success(cacheTop)
        }
        val token = preferencesStore.getString("token")
        val result = shopRepository.getTopDealsShopData(token, 2)
        val throwable = result.exceptionOrNull()
        val data = result.getOrNull()
        // A success that carries null also clears the cache and is returned as it is.
        if (throwable != null || data == null) {
            shopRepository.clearTopDeals()
            return result
        }
        shopRepository.insertTopDeals(data)
        
        return result
    }
}
