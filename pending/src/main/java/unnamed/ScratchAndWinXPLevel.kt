package unnamed

import android.graphics.Color

data class ScratchAndWinXPLevel(
    val xpStart: Int,
    val xpEnd: Int,
    val boxLabel: String,
    val colorHex: String,
    val maxPrize: Int
) {
    // Null when colorHex is not a valid color.
    fun toColor(): SurfaceColors? = runCatching {
        // The "#" prefix is added here, so colorHex is expected without it; parseColor throws on
        // bad input, which runCatching turns into null.
        SurfaceColors(ColorUtils.fromArgb(Color.parseColor("#$colorHex")))
    }.getOrNull()
}
