package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/**
 * The paged game offers of the revamped Play tab (apm-140). A page fetched with
 * shouldMergeWithExisting is merged into the pages already loaded for the same list: offers that an
 * earlier page already returned (the server's order may shift between pages) are left out, so the
 * list the screen appends to holds each game once. Page 1 starts the list again.
 */
class GameOffersRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource
) {
    private val loadedOfferIds = mutableSetOf<Int>()

    suspend fun getGameOffers(
        token: String,
        page: Int,
        perPage: Int,
        placementType: Int,
        filterId: Int,
        sortId: Int,
        categoryId: Int,
        userAgent: String,
        shouldMergeWithExisting: Boolean
    ): Resource<List<GameOffer>> {
        val result = networkDataSource.getGameOffers(token, placementType, page, perPage, filterId, sortId, categoryId, userAgent)
        if (result is Resource.Error) return Resource.error(result.message, null, result.code)
        val offers = (result as Resource.Success).data.offers.map { it.toGameOffer() }
        if (!shouldMergeWithExisting) return Resource.success(offers)
        synchronized(loadedOfferIds) {
            if (page <= 1) loadedOfferIds.clear()
            return Resource.success(offers.filter { it.id == null || loadedOfferIds.add(it.id) })
        }
    }
}
