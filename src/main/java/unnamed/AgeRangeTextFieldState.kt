package unnamed

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.TextFieldState

/**
 * Here we have implementation of age range validation for a textField.
 * if validation fails , it returns the error message resource.
 * */
class AgeRangeTextFieldState(
    defaultValue: String? = null
) : TextFieldState(validator = ::isInRange, errorRes = R.string.age_range_error_group_b) {

    /**
     * A null default leaves text at whatever TextFieldState starts it with.
     */
    init {
        defaultValue?.let {
            text = it
        }
    }
}

/** A member's age as the picker takes it: a number from 13 to 99 (two digits at most). */
fun isInRange(text: String): Boolean = text.toIntOrNull()?.let { it in 13..99 } ?: false
