/*
 * Holds a fixed set of chip colors and returns the enabled or disabled variant for background,
 * content and leading icon as Compose State, with equality defined over all six colors.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Each color role has an enabled and a disabled value, and the three getters differ only in which
 * pair they choose from.
 */
@csb
@kj8
private class DefaultChipColors(
    internal val enabledBackground: Color,
    internal val enabledContent: Color,
    internal val enabledLeadingIconContent: Color,
    internal val disabledBackground: Color,
    internal val disabledContent: Color,
    internal val disabledLeadingIconContent: Color
) : ChipColorsContract {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState keeps one State across recompositions and writes the newly chosen
        // color into it, so toggling enabled updates readers without creating a new State object.
        return rememberUpdatedState(
            if (enabled)
            enabledBackground
        else
            disabledBackground)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled)
            enabledContent
        else
            disabledContent)
    }

    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled)
            enabledLeadingIconContent
        else
            disabledLeadingIconContent)
    }

    /**
     * Two instances are equal only when all six colors match, so a separately built instance with
     * the same colors compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultChipColors) return false

        if (enabledBackground != other.enabledBackground) return false
        if (enabledContent != other.enabledContent) return false
        if (enabledLeadingIconContent != other.enabledLeadingIconContent) return false
        if (disabledBackground != other.disabledBackground) return false
        if (disabledContent != other.disabledContent) return false
        if (disabledLeadingIconContent != other.disabledLeadingIconContent) return false

        return true
    }

    /**
     * Folds the six color hashes in the same order as equals, multiplying by 31 at each step, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = enabledBackground.hashCode()
        result = 31 * result + enabledContent.hashCode()
        result = 31 * result + enabledLeadingIconContent.hashCode()
        result = 31 * result + disabledBackground.hashCode()
        result = 31 * result + disabledContent.hashCode()
        result = 31 * result + disabledLeadingIconContent.hashCode()
        return result
    }
}
