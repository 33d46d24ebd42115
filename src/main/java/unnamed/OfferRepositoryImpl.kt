package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Onboarding info from the member's first game offers (apm-146): a member in the mobile games flow
 * is a game user, and only then does the post-registration path count. A failed call emits null.
 */
class OfferRepositoryImpl @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore,
) : OfferRepository {
    override fun observeOnboardingInfo(): Flow<OnboardingInfo?> = flow {
        val result = networkDataSource.getFirstGameOffers(preferencesStore.getString("token"))
        emit(
            if (result is Resource.Success) {
                OnboardingInfo(
                    gamePath = result.data.postRegPath.takeIf { result.data.isMobileGamesFlow },
                    isGameUser = result.data.isMobileGamesFlow
                )
            } else null
        )
    }

    /**
     * apm-14 answers from the server's current data and keeps no saved list, so [refresh] and
     * [isSaved] change nothing in the request. An answer without an offer is an error.
     */
    override suspend fun fetchGameDetails(
        token: String,
        offerId: String,
        refresh: Boolean,
        funnelId: String?,
        isSaved: Boolean
    ): Resource<GameOffer> {
        val userAgent = preferencesStore.getString("pref_key_user_agent", System.getProperty("http.agent") ?: "")
        return when (val result = networkDataSource.getOfferDetails(token, funnelId, mapOf("placementID" to offerId), userAgent)) {
            is Resource.Error -> Resource.error(result.message, null, result.code)
            is Resource.Success -> result.data.offer?.let { Resource.success(it.toGameOffer()) } ?: Resource.error(null)
        }
    }
}
