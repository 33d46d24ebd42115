/*
 * Holds two optional configs plus enabled and strict switches; DEFAULT has neither config, is
 * disabled and is not strict.
 */
package unnamed

class Options(
    val primary: ConfigPrimary?,
    val secondary: ConfigSecondary?,
    val enabled: Boolean,
    val strict: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT = Options(null, null, false)

        /**
         * Returns the same DEFAULT instance.
         */
        @JvmStatic
        val default
            get() = DEFAULT
    }
}
