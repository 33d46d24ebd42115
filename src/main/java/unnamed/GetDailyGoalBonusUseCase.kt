package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Loads the month's bonus (apm-119) and keeps its amount, expiry and claimed state in the
 * preferences the app bar and the claim button read.
 */
class GetDailyGoalBonusUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend fun execute(): Resource<MonthlyBonusData> {
        val token = preferenceManager.getString("token").orEmpty()
        return when (val result = networkDataSource.dailyGoalBonus(token)) {
            is Resource.Success -> {
                val network = result.data
                val page = network.bonusPage
                val expired = page?.isBonusExpired ?: true
                preferenceManager.save("total_bonus", network.totalBonus)
                preferenceManager.save("is_bonus_expired", expired)
                preferenceManager.save("already_awarded", network.alreadyAwarded)
                Resource.success(
                    MonthlyBonusData(
                        bonus = page?.let {
                            MonthlyBonusData.Bonus(
                                available = it.isBonusStarted && !expired,
                                claimed = network.alreadyAwarded,
                                amount = network.totalBonus,
                            )
                        },
                        amount = network.totalBonus,
                        alreadyClaimed = network.alreadyAwarded,
                    )
                )
            }

            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }
}
