package unnamed

/**
 * Represents a version number in major-minor-patch format with an arbitrary number of _extra_ numbers appended to it.
 * For the use cases of the binary versioning, see [BinaryVersion.isCompatibleWith].
 */
abstract class BinaryVersion(vararg val numbers: Int) {
    /**
     * Missing components default to -1, so {2} has minor -1 and sorts below {2, 0}.
     */
    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1

    val extraComponents: List<Int> = if (numbers.size > 3) {

        // This check only runs for more than three numbers; the limit here and MAX_LENGTH in the
        // message hold the same value.
        require(numbers.size <= 1024) {
            "BinaryVersion with length more than $MAX_LENGTH are not supported. Provided length ${numbers.size}."
        }
        numbers.drop(3)
    }
    else{
        emptyList()
    }

    /**
     * Whether this version is at least [major].[minor].[patch], i.e. this version is _not less than_
     * the version denoted by [major].[minor].[patch].
     *
     * Versions _less than_ `{2, 1, 10}`:
     * - `{0} | {1} | {0, 10, 1} | {2, 0} | {2, 0, 10}`
     *
     *
     * Versions _equal to or more than_ `{2, 1, 10}`:
     * - `{2, 1, 10} | {2, 1, 11} | {2, 2} | {2, 2, 0} | {3}`
     *
     * @param major major version to compare
     * @param minor minor version to compare
     * @param patch patch version to compare
     * @return whether this version is at least [major].[minor].[patch].
     */
    public fun isAtLeast(major: Int, minor: Int, patch:Int): Boolean {
        // Only major, minor and patch are compared, and extra components are ignored. For example,
        // {2} fails isAtLeast(2, 0, 0) because its minor is -1.
        if (this.major > major) return true
        if (this.major < major) return false
        // this.major == major
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        // this.minor == minor
        return this.patch >= patch
    }

    /**
     * Extra components of version are ignored, as in the three-number overload.
     */
    public fun isAtLeast(version: BinaryVersion): Boolean = isAtLeast(version.major, version.minor, version.patch)

    /**
     * Whether this version is at most [major].[minor].[patch], i.e. this version is _not more than_
     * the version denoted by [major].[minor].[patch].
     *
     * Versions _more than_ `{2, 1, 10}`:
     * - `{2, 1, 11} | {2, 2} | {3}`
     *
     *
     * Versions _equal to or less than_ `{2, 1, 10}`:
     * - `{0} | {1} | {2} | {2, 1} | {2, 1, 10}`
     *
     * @param major major version to compare
     * @param minor minor version to compare
     * @param patch patch version to compare
     * @return whether this version is at most [major].[minor].[patch].
     */
    public fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        // A missing minor is -1, so {2} passes isAtMost(2, 1, 10).
        if (this.major < major) return true
        if (this.major > major) return false
        // this.major == major
        if (this.minor < minor) return true
        if (this.minor > minor) return false
        // this.minor == minor
        return this.patch <= patch
    }

    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        // Exact runtime classes must match, so two different subclasses holding the same numbers
        // are never equal.
        this::class.java != other::class.java -> false
        else -> {
            other as BinaryVersion
            this.major == other.major &&
                    this.minor == other.minor &&
                    this.patch == other.patch &&
                    this.extraComponents == other.extraComponents
        }
    }

    /**
     * Returns true if a binary (for instance, compiled class file) of version [this] is compatible with
     * a reader of version [ourVersion].
     *
     * Version check consists of two stages:
     * - check that the major versions are equal. If the major versions aren't equal, then the other binary is incompatible regardless of minor version.
     * - if the major versions _are_ equal, then compare the minor versions. If the other minor version is more than ours, then incompatible; compatible otherwise.
     *
     * For major version 0 the minor versions must be equal.
     */
    public fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0) ourVersion.major == 0 && minor == ourVersion.minor
        else major == ourVersion.major && minor <= ourVersion.minor

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal versions get equal hashes.
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    override fun toString(): String {
        // Printing stops at the first -1. For example, {1, -1, 3} prints "1". An empty array or a
        // leading -1 returns "unknown" straight from toString.
        return numbers
            .takeWhile { it != -1 }
            .ifEmpty { return "unknown" }
            .joinToString(".")
    }

    public companion object {
        /**
         * Maximum len numbers.size is 1024.
         */
        private const val MAX_LENGTH = 1024
    }
}
