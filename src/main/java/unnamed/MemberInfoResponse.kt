package unnamed

import com.teltelin.core.networking.model.response.Streaks

/**
 * The member's daily-goal state (apm-28): the meter, the current streak, the days reached and
 * whether the member is enrolled (the meter is active).
 */
data class MemberInfoResponse(
    val meterData: DailyGoalMeter?,
    val currentStreak: Int?,
    val streakDays: Streaks,
    val enrolled: Boolean = false,
    val memberInfo: MemberInfo? = null,
) {
    /** The member's recognition level (memberLevelInfo); a statusCode of -1 marks the member inactive. */
    data class MemberInfo(val levelName: String?, val levelId: Int?, val statusCode: Int)
}
