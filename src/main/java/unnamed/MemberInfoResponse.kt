package unnamed

import com.teltelin.core.networking.model.response.Streaks

/** The member's daily-goal state (apm-28): the meter, the current streak and the days reached. */
data class MemberInfoResponse(
    val meterData: DailyGoalMeter?,
    val currentStreak: Int?,
    val streakDays: Streaks,
)
