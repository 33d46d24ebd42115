/*
 * Immutable state for which top app bar elements show and what values they display; every flag
 * defaults to off except showTopAppBar.
 */
package unnamed

data class TopAppBarState(
    val showDailyGoal: Boolean = false,
    val showScratchAndWin: Boolean = false,
    val showPaidEmails: Boolean = false,
    val apm28Value: Int = 0,
    val dailyGoalValue: Int = 0,
    val swagbucksBalance: Int = 0,
    val xpLevels: List<ScratchAndWinXpLevel> = listOf(),
    val bonusAvailable: Boolean = false,
    val showBackButton: Boolean = false,
    val showPromoBackButton: Boolean = false,
    val showTopAppBar: Boolean = true
)
