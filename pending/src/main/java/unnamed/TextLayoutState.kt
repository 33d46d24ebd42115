/*
 * Caches a layout key measured from text inputs. update re-measures only when some argument
 * differs from its stored field.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Stores the inputs of [layoutKey]. If any of them updates, [layoutKey] is recomputed.
 */
internal class TextLayoutState(
    var textStyle: LayoutDirection,
    var density: Density,
    var fontResolver: FontFamily.Resolver,
    var layoutConstraints: TextStyle,
    var text: Any
) {
    // layoutKey has to update if there's any change in the above keys.
    var layoutKey: Long = computeLayoutKey()
        /**
         * Only this class assigns the key, at construction and in update.
         */
        private set

    /**
     * Reads only layoutConstraints, density and fontResolver. Changes to textStyle or text still
     * trigger a re-measure.
     */
    private fun computeLayoutKey(): Long =
        measureTextSize(
            layoutConstraints,
            density,
            fontResolver
        )

    fun update(
        textStyle: LayoutDirection,
        density: Density,
        fontResolver: FontFamily.Resolver,
        layoutConstraints: TextStyle,
        text: Any
    ) {
        // Uses equals; if all five match, the fields and key stay untouched.
        if (textStyle != this.textStyle ||
            density != this.density ||
            fontResolver != this.fontResolver ||
            layoutConstraints != this.layoutConstraints ||
            text != this.text
        ) {
            this.textStyle = textStyle
            this.density = density
            this.fontResolver = fontResolver
            this.layoutConstraints = layoutConstraints
            this.text = text

            // Runs after all fields are assigned, since it reads the new values.
            layoutKey = computeLayoutKey()
        }
    }
}
