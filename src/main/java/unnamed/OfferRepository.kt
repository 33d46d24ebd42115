package unnamed

import com.teltelin.core.shared.Resource
import kotlinx.coroutines.flow.Flow

interface OfferRepository {
    fun observeOnboardingInfo(): Flow<OnboardingInfo?>

    /** One game offer's details (apm-14) by its placement id. */
    suspend fun fetchGameDetails(token: String, offerId: String, refresh: Boolean, funnelId: String?, isSaved: Boolean): Resource<GameOffer>
}
