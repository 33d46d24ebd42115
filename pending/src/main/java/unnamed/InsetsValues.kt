/*
 * Holds window insets in Compose state and serves each side through the WindowInsets getters, so
 * readers are notified when insets is reassigned; the label only appears in toString and hashCode.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Stable

@Stable
internal class InsetsValues(
    insets: Insets,
    val label: String,
) : WindowInsets {
    /**
     * Keeping insets in Compose state means the getters' reads are observed, so assigning insets
     * updates whoever read them.
     */
    private val insetsState = mutableStateOf(insets)

    /**
     * Sides come back unchanged, since density and layout direction are ignored, so left stays
     * left in right-to-left layouts.
     */
    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection,
    ) = insets.right

    override fun getBottom(density: Density) = insets.bottom

    override fun getTop(density: Density) = insets.top

    override fun getLeft(
        density: Density,
        layoutDirection: LayoutDirection,
    ) = insets.left

    /**
     * Two instances are equal when their insets match, whatever their labels.
     */
    override fun equals(other: Any?) = other === this || (other is InsetsValues && (insets == other.insets))

    override fun hashCode() = label.hashCode()

    override fun toString() = "$label(left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom})"

    var insets: Insets
        get() = insetsState.value
        set(value) { insetsState.value = value }
}
