package unnamed

import android.widget.EditText

/**
 * Replaces the field's text with a formatted value and keeps the cursor at its end, so typing
 * goes on after the last digit.
 */
fun EditText.setFormattedText(text: String) {
    setText(text)
    setSelection(this.text.length)
}
