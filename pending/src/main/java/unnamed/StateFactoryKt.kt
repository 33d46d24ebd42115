/*
 * Builds a TextFieldConfig from the receiver, wrapping focusRequester in a one-element set, or
 * passing null.
 */
package unnamed

fun m0p.create(
    isEnabled: Boolean = false,
    isReadOnly: Boolean = false,
    focusRequester: myo? = null
) = TextFieldConfig(
    modifier = this,
    isReadOnly = isReadOnly,
    isEnabled = isEnabled,
    sources = focusRequester?.let { setOf(it) },
)
