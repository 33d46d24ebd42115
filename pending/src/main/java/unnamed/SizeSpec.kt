/*
 * Holds a size as either a fixed Dp or a keyword, and each setter clears the other. toDimension
 * prefers the Dp, then the keyword, and falls back to the "wrap" keyword when neither is set.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class SizeSpec(private var size: Dp?, private var keyword: String?, private val label: String) {
    fun toDimension(): Dimension =
        size?.let { DpDimension(it) }
            ?: keyword?.let { Dimension.fromString(it) }
            ?: Dimension.fromString("wrap")

    val isUnspecified: Boolean
        get() = size == null && keyword == null

    fun setKeyword(keyword: String) {
        this.size = null
        this.keyword = keyword
    }

    fun setFixedSize(size: Float) {
        this.size = Dp(size)
        this.keyword = null
    }
}
