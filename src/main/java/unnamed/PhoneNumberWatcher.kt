/*
 * Formats a phone number as the user types it, using the chosen country's patterns, where 'x'
 * marks a digit slot and other characters are literals. Each edit picks the first pattern long
 * enough for the text, reformats it with formatInput and writes it back. onValidate gets true once
 * the text length equals that pattern's length.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import timber.log.Timber

class PhoneNumberWatcher(
    private val editText: EditText,
    countryCode: String?,
    val onValidate: (Boolean) -> Unit
) : TextWatcher {
    /**
     * Falls back to the first known country when countryCode is null or matches none.
     */
    val country =
        PhoneCountries.all().firstOrNull { it.code == countryCode } ?: PhoneCountries.all()
            .first()

    // Set while the watcher rewrites the text itself, so that the resulting callback only re-validates
    var suppressChange = false
    var currentPattern = country.patterns.first()

    init {
        editText.hint = country.hint
        // The input is limited to the length of the pattern with the most digit placeholders
        editText.filters = arrayOf(InputFilter.LengthFilter(country.patterns.maxByOrNull { it.count { it == 'x' } }!!.length))
        onValidate(editText.text.length == currentPattern.length)
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (suppressChange) {
            suppressChange = false
            onValidate(editText.text.length == currentPattern.length)
            return
        }
        // Text consisting only of the pattern's first character is left as typed.
        if (p0.toString() == currentPattern[0].toString()) return
        // Patterns are tried in list order, and the length compared includes separators already in
        // the text, so the chosen pattern can change as the text grows.
        currentPattern =
            country.patterns.first { pattern -> pattern.length >= p0.toString().length }
        Timber.tag("PhoneValidation").d("Pattern:$currentPattern")
        suppressChange = true
        editText.setFormattedText(PhoneMaskFormatter.formatInput(currentPattern, p0.toString()))
        onValidate(editText.text.length == currentPattern.length)
    }

    companion object PhoneMaskFormatter {
        fun formatInput(phonePattern: String, rawInput: String): String {
            val res = StringBuilder("")
            // An empty input on a pattern that starts with a digit yields just that digit.
            if (rawInput.isEmpty() && phonePattern[0].isDigit()) return res.append(phonePattern[0]).toString()
            val input = rawInput.filter { it.isDigit() }
            var count = 0
            // Skip a leading digit that the pattern already contains as its fixed prefix
            if (input.isNotEmpty() && phonePattern[0] == input[0]) count++
            for (i in phonePattern.indices) {
                if (phonePattern[i] == 'x') {
                    if (input.length > count) {
                        res.append(input[count]); count++
                    } else {
                        return res.toString()
                    }
                } else {
                    // Literals are written only while digits remain, so pattern "1 xxx-xxx" with
                    // input "1234" gives "1 234" with no trailing dash.
                    if (input.length > count) {
                        res.append(phonePattern[i])
                    }
                }
            }
            return res.toString()
        }
    }
}
