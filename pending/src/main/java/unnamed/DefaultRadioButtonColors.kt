/*
 * Chooses a radio button's color from its enabled and selected flags and, while enabled, animates
 * any change to that color over 100 ms. Equality and hashing use only the three colors, so two
 * instances holding the same colors are interchangeable.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@csb
class DefaultRadioButtonColors(
    val selectedColor: Color,
    val unselectedColor: Color,
    val disabledColor: Color
) : bej {
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Disabled takes precedence over selection, so a disabled but selected button still gets
        // disabledColor.
        val target = when {
            !enabled -> disabledColor
            !selected -> unselectedColor
            else -> selectedColor
        }

        val color = if (enabled) {
            animateColorAsState(targetValue = target, animationSpec = tween(durationMillis = 100))
        } else {
            // Disabled buttons skip the animation and switch to the new color at once, though the
            // returned State still follows later values.
            rememberUpdatedState(target)
        }
        return color
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != DefaultRadioButtonColors::class.java) return false
        other as DefaultRadioButtonColors
        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledColor != other.disabledColor) return false
        return true
    }

    override fun hashCode(): Int {
        return (selectedColor.hashCode() * 31 + unselectedColor.hashCode()) * 31 + disabledColor.hashCode()
    }
}
