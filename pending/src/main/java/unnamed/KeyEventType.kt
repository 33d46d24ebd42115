/*
 * Wraps an Int as an inline key event type with three named values; toString reports any other
 * wrapped Int as "Invalid".
 */
package unnamed

@JvmInline
value class KeyEventType
private constructor(private val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)

        val KeyUp = KeyEventType(1)

        val KeyDown = KeyEventType(2)
    }

    override fun toString() =
        when (this) {
            KeyUp -> "KeyUp"
            KeyDown -> "KeyDown"
            Unknown -> "Unknown"
            else -> "Invalid"
        }
}
