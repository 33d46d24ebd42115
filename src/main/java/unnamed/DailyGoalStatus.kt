package unnamed

/** Where the member stands on today's daily goal meter. */
enum class DailyGoalStatus {
    InProgress,
    Completed
}
