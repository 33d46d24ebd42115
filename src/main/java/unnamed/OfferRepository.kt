package unnamed

import kotlinx.coroutines.flow.Flow

interface OfferRepository {
    fun observeOnboardingInfo(): Flow<OnboardingInfo?>
}
