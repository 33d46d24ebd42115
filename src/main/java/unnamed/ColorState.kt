/*
 * A closed set of states: Unset with no data, or one of three variants that each hold a Long
 * value.
 */
package unnamed

sealed class ColorState {
    object Unset : ColorState()

    class Solid(val value: Long) : ColorState()

    class Tinted(val value: Long) : ColorState()

    class Dimmed(val value: Long) : ColorState()
}
