package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** The site counters of the entry intro (apm-151). */
class SiteStatsRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
) {
    suspend fun fetchSiteStats(): Resource<EntryCounters> =
        when (val result = networkDataSource.getSiteStatsCounters()) {
            is Resource.Success -> Resource.Success(
                EntryCounters(members = result.data.totalMembers, giftCards = result.data.giftCardsRedeemed30Day)
            )
            is Resource.Error -> Resource.Error(result.message, null, result.code)
        }
}
