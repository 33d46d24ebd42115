/*
 * Immutable UI state for a sheet that shows a monthly bonus, a daily goal, a current streak and a
 * ledger link. Every field has a default, so a screen can start from an empty instance and build
 * each new state with copy. Most text and icon fields are Int Android resource IDs, not display
 * strings. The elevate design flag and the matching bonus icon are both chosen from the
 * PROJECT_ELEVATE feature flag.
 */
package unnamed

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features

/**
 * Defaults are evaluated on each constructor call that omits them, so isElevateDesign and
 * monthlyBonusIcon read the feature flag at that moment; copy passes the current values instead,
 * so a copied state keeps whatever flag result its source had.
 */
data class DailyGoalAndStreakSheetModel(
    val isLoading: Boolean = false,

    // ----- Common Value ---- //
    val isElevateDesign: Boolean = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE),
    val showTimer: Boolean = true,

    // ----- Monthly Bonus ----- //
    val timeLeftToCompleteVisibility: Boolean = true,
    val timeLeftTimerText: Int = R.string.lbl_completed,
    val monthlyBonusIcon: Int =
        if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) R.drawable.ic_bonus_elevate else R.drawable.monthly_bonus_icon,
    val monthlyBonusIconVisibility: Boolean = true,
    val bonusState: BonusState = BonusState.Default,
    val totalBonus: Int = 0,
    val month: Int = 0,
    val claimButtonVisibility: Boolean = true,
    val shouldPlayLottieAnimation: Boolean = false,
    // ----- End Monthly Bonus ----- //

    // ------- Daily Goal --------- //
    val earnedText: Int = R.string.earned,
    val earnedValue: Int = 0,
    val goalText: Int = R.string.goal_1_of_2,
    val dailyGoalState: GoalState = GoalState.Default,
    val goalTextVisibility: Int = -1,
    val goalValue: Int = 0,
    val goalValueTextVisibility: Boolean = true,
    val earnedProgressbar: Int = 0,
    val remainingValue: Int = 0,
    val bonus: Int = 0,
    // ------- End Daily Goal --------- //

    // ---------Current Streak ---------- //
    val currentStreak: Int = 0,
    val nextStreakText: Int = R.string.next_streak,
    val nextStreakValue: Int = 0,
    val currentStreakProgressbar: Int = 0,
    val daysLeft: Int = 0,
    val bonusAmount: Int = 0,
    // ---------End Current Streak ---------- //

    // ---------- Ledger ------------- ///
    val ledgerTitle: String = "",
    val ledgerPath: String = "",
    val ledgerVisibility: Boolean = false,
    // ---------- End Ledger ------------- ///

    val monthlyBonusVisibility: Boolean = false,

    // ---------- Monthly Bonus Enrolled / Un-enrolled Layout -------------///

    val enrolledLayoutVisibility: Boolean = false,
    val unEnrolledLayoutVisibility: Boolean = true

    // ---------- End Monthly Bonus Enrolled / Un-enrolled Layout -------------///

)
