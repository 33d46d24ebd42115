package unnamed

import com.google.android.material.chip.Chip

/**
 * Sets the text a chip shows.
 */
object ChipTextHelper {
    fun setText(chip: Chip, text: CharSequence) {
        chip.text = text
    }
}
