package unnamed

import androidx.compose.runtime.Immutable

/**
 * Wraps the name of a device font family; the name must not be empty.
 */
@Immutable
@JvmInline
value class DeviceFontFamilyName(
    val name: String,
) {
    init {
        // Only the empty string is rejected; blank names made of spaces still pass.
        if (name.isEmpty()) {
            failPrecondition("name may not be empty")
        }
    }
}
