package unnamed

import com.teltelin.core.shared.Resource
import kotlinx.coroutines.flow.SharedFlow

/**
 * The member's post-registration onboarding list (apm-118), and whether it still has tasks to do
 * (the home screen shows its onboarding banner while it does).
 */
interface OnboardingRepository {
    /** Loads the list again and publishes whether tasks are left on [getOnboardingValidFlow]. */
    suspend fun syncOnboardingValidState()

    fun getOnboardingValidFlow(): SharedFlow<Boolean>

    suspend fun getOnboardingList(): Resource<OnboardingData>
}
