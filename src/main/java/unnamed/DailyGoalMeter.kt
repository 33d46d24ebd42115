package unnamed

/**
 * Today's daily-goal meter: the points earned today, the goal being worked on and the one after
 * it. A goal's [Goal.baseValue] is the bonus it awards.
 */
data class DailyGoalMeter(
    val earnedSb: Int,
    val currentGoal: Goal?,
    val nextGoal: Goal?,
) {
    data class Goal(
        val targetValue: Int,
        val baseValue: Int,
    )
}
