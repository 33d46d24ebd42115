package unnamed

/**
 * Defaults show the bar with every feature off and all counts zero.
 */
data class TopAppBarState(
    val isDailyGoalInHeaderOn: Boolean = false,
    val isScratchAndWinOn: Boolean = false,
    val isPaidEmailsOn: Boolean = false,
    val userCoins: Int = 0,
    val dailyGoalMaxValue: Int = 0,
    val swagBucks: Int = 0,
    val scratchAndWinUnlockedLevels: List<ScratchAndWinXpLevel> = listOf(),
    val shouldShowNotificationDot: Boolean = false,
    val shouldShowBackButton: Boolean = false,
    val isPromoBackButton: Boolean = false,
    val shouldShowTopAppBar: Boolean = true
)
