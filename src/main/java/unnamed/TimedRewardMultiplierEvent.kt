/*
 * Holds one timed reward multiplier event: its factor percentage, level counts and used levels,
 * with a nullable status whose constants carry text such as "Active".
 */
package unnamed

import java.util.Date

data class TimedRewardMultiplierEvent(
    val eventName: String,
    val multiplierFactorPercentage: Int,
    val multiplierLevels: Int,
    val description: String,
    val status: EventStatus?,
    val activatedAt: Date?,
    val lastUsedAt: Date?,
    val usedLevels: Int
) {
    enum class EventStatus(val value: String) {
        ACTIVE("Active"),
        FINISHED("Finished"),
        PENDING("Pending");

        companion object {
        }
    }

    companion object {
    }

}
