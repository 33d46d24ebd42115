package unnamed

/**
 * At runtime this is a plain Int; outside the module only the three constants exist. Unspecified
 * counts as not within lazy layout.
 */
@JvmInline
value class GroupKind internal constructor(val value: Int) {
    companion object {
        /**
         * GroupKind.Unspecified indicates that no group kind has been specified
         */
        val Unspecified = GroupKind(0)

        /**
         * GroupKind.WithinLazyLayout indicates that an item is a part of LazyLayout
         */
        val WithinLazyLayout = GroupKind(1)

        /**
         * GroupKind.WithoutLazyLayout indicates that an item is a part of non-lazy layout
         */
        val WithoutLazyLayout = GroupKind(2)
    }

    /**
     * Whether or not the caller has specified a group kind
     */
    internal val isSpecified: Boolean get() = this != Unspecified

    /**
     * Whether or not this group kind is not within lazy layout.
     */
    internal val isNotWithinLazyLayout get() = this != WithinLazyLayout

    override fun toString() = "GroupKind(value=$value)"
}
