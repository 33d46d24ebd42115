package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * One page of game offers for the member's session: the banner (placement type), filter, sort and
 * category choose the list.
 */
class GetPaginatedGameOffersUseCase @Inject constructor(
    private val repository: GameOffersRepository,
    private val preferencesStore: PreferencesStore
) {
    suspend fun execute(
        page: Int,
        perPage: Int,
        bannerId: Int,
        filter: Int,
        sort: Int = 0,
        categoryId: Int = 0,
        shouldMergeWithExisting: Boolean = false
    ): Resource<List<GameOffer>> {
        val token = preferencesStore.getString("token")
        val userAgent = preferencesStore.getString("pref_key_user_agent", System.getProperty("http.agent") ?: "")
        return repository.getGameOffers(token, page, perPage, bannerId, filter, sort, categoryId, userAgent, shouldMergeWithExisting)
    }
}
