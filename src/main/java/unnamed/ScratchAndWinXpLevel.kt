package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One Scratch & Win XP level as read back from the JSON list cached under "XP_INFO_LEVELS" (the
 * apm-104 levels, keys xpStart/xpEnd/boxLabel/colorHex/maxPrize).
 */
data class ScratchAndWinXpLevel(
    @SerializedName("xpStart") val xpStartValue: Int = 0,
    @SerializedName("xpEnd") val xpEndValue: Int = 0,
    val boxLabel: String? = null,
    val colorHex: String? = null,
    val maxPrize: Int = 0
)
