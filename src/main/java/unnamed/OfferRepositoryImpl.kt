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
}
