package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * One offer's details (apm-14) for the signed-in member, by placement (or placement group) id,
 * or by funnel id when one is given.
 */
class GetOfferDetailsUseCase @Inject constructor(
    private val preferencesStore: PreferencesStore,
    private val networkDataSource: NetworkDataSource
) {
    suspend operator fun invoke(placementId: String, isPlacementGroup: Boolean, funnelId: String?): Result<GameOffer> {
        val token = preferencesStore.getString("token")
        val userAgent = preferencesStore.getString("pref_key_user_agent", System.getProperty("http.agent") ?: "")
        val body = mapOf((if (isPlacementGroup) "placementGroupID" else "placementID") to placementId)
        return when (val result = networkDataSource.getOfferDetails(token, funnelId, body, userAgent)) {
            is Resource.Error -> Result.failure(Exception(result.message))
            is Resource.Success -> result.data.offer?.let { Result.success(it.toGameOffer()) }
                ?: Result.failure(Exception())
        }
    }
}
