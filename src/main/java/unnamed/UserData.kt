package unnamed

import com.teltelin.core.networking.model.response.Winner
import com.teltelin.core.networking.model.response.XPLevel

/**
 * The Scratch & Win levels and the recent winners (apm-104), as ScratchAndWinRepository caches
 * them under "XP_INFO_LEVELS" and "XP_INFO_WINNER".
 */
data class UserData(
    val levels: List<XPLevel>,
    val winner: List<Winner>
)
