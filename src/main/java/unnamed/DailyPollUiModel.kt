package unnamed

/**
 * State of the daily goal and streak sheet. Resource fields (pbEarnedText, pbGoal, progressMessage,
 * nextStreakText, imageMonthlyCheckmark) hold R ids; -1 or 0 there means nothing to show.
 */
data class DailyPollUiModel(
    val isLoading: Boolean = false,
    val isUserEnrolled: Boolean = false,
    val isUserEnrolledInDailyGoal: Boolean = false,
    val ledgerTitle: String = "",
    val ledgerPath: String = "",
    val showLedgerButton: Boolean = false,
    val heading: Boolean = true,
    val isProgressBar: Boolean = false,
    val progressMessage: Int = 0,
    val pbEarnedText: Int = 0,
    val pbAmount: Int = 0,
    val pbGoal: Int = 0,
    val pbGoalID: Int = 0,
    val pbGoalAmount: Int = 0,
    val isPbGoal: Boolean = false,
    val pbGoalCompletePercent: Int = 0,
    val pbGoalRemain: Int = 0,
    val pbTotalXP: Int = 0,
    val dailyGoalStatus: DailyGoalStatus = DailyGoalStatus.InProgress,
    val monthlyBonusState: MonthlyBonusState = MonthlyBonusState.Default,
    val isBonusTextView: Boolean = false,
    val bonusMonthTarget: Int = 0,
    val monthlyBonusAmount: Int = 0,
    val isClaimButtonView: Boolean = false,
    val isClaimBonus: Boolean = false,
    val visibilityCheckmark: Boolean = true,
    val imageMonthlyCheckmark: Int = 0,
    val targetDays: Int = 0,
    val progressStreak: Int = 0,
    val nextStreakText: Int = -1,
    val requiredDays: Int = 0,
    val progressRequiredDays: Int = 0,
    val progressAchieved: Int = 0
)
