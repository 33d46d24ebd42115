package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/** Claims the month's bonus (apm-120); a claim the server accepts marks the bonus as awarded. */
class ClaimDailyBonusUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend fun execute(): Resource<Unit> {
        val result = networkDataSource.claimDailyBonus(preferenceManager.getString("token"))
        if (result is Resource.Success) {
            preferenceManager.save("already_awarded", true)
        }
        return result
    }
}
