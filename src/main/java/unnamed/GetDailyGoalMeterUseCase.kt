package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Loads the daily-goal meter (apm-28; with isUpdateMeter the member is also enrolled) and keeps
 * today's points and the goal in the preferences the app bar reads.
 */
class GetDailyGoalMeterUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend operator fun invoke(activate: Boolean = false): Resource<MemberInfoResponse> = execute(activate)

    suspend fun execute(isUpdateMeter: Boolean = false): Resource<MemberInfoResponse> {
        val token = preferenceManager.getString("token").orEmpty()
        return when (val result = networkDataSource.dailyGoalMeter(token, isUpdateMeter)) {
            is Resource.Success -> {
                val network = result.data
                val meter = network.meter
                val current = meter?.personalSwagBucks ?: meter?.staticSwagBucks
                val memberInfo = MemberInfoResponse(
                    meterData = meter?.let {
                        DailyGoalMeter(
                            earnedSb = it.swagbucks,
                            currentGoal = current?.let { goal -> DailyGoalMeter.Goal(goal.goal, goal.bonus) },
                            nextGoal = it.upperGoal?.let { goal -> DailyGoalMeter.Goal(goal.goal, goal.bonus) },
                        )
                    },
                    currentStreak = network.consecutiveDays,
                    streakDays = network.streaks,
                    enrolled = network.isActive,
                    memberInfo = network.memberLevelInfo?.let {
                        MemberInfoResponse.MemberInfo(it.levelName, it.levelID, it.active)
                    },
                )
                preferenceManager.save("pref_key_apm_28_swagbucks", meter?.swagbucks ?: 0)
                preferenceManager.save("daily_goal", current?.goal ?: 0)
                Resource.success(memberInfo)
            }

            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }
}
