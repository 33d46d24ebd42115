/*
 * Maps three flags to one modifier with priority sealed, then abstract, then open; all false gives
 * FINAL.
 */
package unnamed

internal enum class ClassModifier {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object {
        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): ClassModifier {
            return when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }

        }
    }
}
