/*
 * Sets hover icons only for stylus and eraser pointers, tagging them with a fixed type string. The
 * icon goes to the stylus setter of `iconService()`.
 */
package unnamed

internal class StylusHoverIconNode(
    pointerIcon: HoverIcon,
    overrideDescendants: Boolean = false,
    touchBounds: TouchBounds? = null
) : HoverIconNode(pointerIcon, overrideDescendants, touchBounds) {

    override val iconType: String
        get() = "androidx.compose.ui.input.pointer.StylusHoverIcon"

    // Only stylus-like pointers show this hover icon
    override fun isPointerIconType(kind: PointerKind): Boolean =
        when (kind) {
            PointerKind.Stylus, PointerKind.Eraser ->
                true
            else -> false
        }

    override fun applyPointerIcon(pointerIcon: HoverIcon?) {
        // The safe call skips setting the icon when `iconService()` returns null.
        iconService()?.setStylusIcon(pointerIcon)
    }
}
