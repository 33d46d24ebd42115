/*
 * Serializable, mutable data holder for one game goal's description, payout and completion
 * details; most fields are nullable and default to null.
 */
package unnamed

import com.teltelin.core.networking.model.response.Completions as GoalReward
import java.io.Serializable

/**
 * completions starts as an empty list rather than null, and useDaysRemaining defaults to false.
 */
data class GameGoal(
    var goalGroupID: Int? = null,
    var description: String? = null,
    var formattedPayout: String? = null,
    var completed: Boolean? = null,
    var totalEarned: Int? = null,
    var payout: Int? = null,
    var completions: ArrayList<GoalReward> = ArrayList(),
    var daysRemaining: Int? = null,
    var useDaysRemaining: Boolean = false,
    var isVerificationExempt: Boolean? = null
) : Serializable
