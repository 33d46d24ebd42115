/*
 * Keeps a field's text in Compose state and decides when its validation error shows. An error
 * appears only when validation fails and enableShowErrors was called after the field had gained
 * focus at least once.
 */
package com.teltelin.swagbucksmobile.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

open class TextFieldState(
    private val validator: (String) -> Boolean = { true },
    private val errorRes: Int = -1
) {
    var text by mutableStateOf("")

    private var isFocusedDirty: Boolean by mutableStateOf(false)
    private var isFocused: Boolean by mutableStateOf(false)
    private var displayErrors: Boolean by mutableStateOf(false)

    fun enableShowErrors() {
        // Display errors only after the field has been focused at least once
        if (isFocusedDirty) {
            displayErrors = true
        }
    }

    fun showErrors() = !isValid() && displayErrors

    // Yields errorRes, which defaults to -1, or null while no error should be shown.
    open val error: Int? get() = if (showErrors()) errorRes else null

    open fun isValid() = validator(text)

    fun onFocusChange(focused: Boolean) {
        isFocused = focused
        if (isFocused) {
            isFocusedDirty = true
        }
    }
}
