package unnamed

@SinceKotlin("1.5")
public open class IntProgression
/**
 * Internal, so code outside the module builds instances through create.
 */
internal constructor(
    start: UInt,
    endInclusive: UInt,
    step: Int
) : Iterable<UInt> {
    public companion object {
        public fun create(rangeStart: UInt, rangeEnd: UInt, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }

    // This block precedes the first/last initialisers, so a bad step is rejected before the last
    // element is computed.
    init {
        // A zero step would never advance from first.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE gives Int.MIN_VALUE again, because 2147483648 does not fit in
        // Int. That breaks code that negates the step, such as the "downTo" form of toString.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: UInt = start

    /**
     * The last element in the progression.
     */
    public val last: UInt = getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * Creates a new [IntProgressionIterator] for `this`.
     */
    final override fun iterator(): Iterator<UInt> = IntProgressionIterator(first, last, step)
    /**
     * Checks if two [IntProgression] instances are equal.
     * Two progressions are considered equal if they have same first and last values, as well as same step.
     *
     * @return `true` if other is [IntProgression] same as `this`, `false` otherwise.
     */
    public override fun equals(other: Any?): Boolean = other is IntProgression &&
            (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last && step == other.step)

    /**
     * Returns hashCode for [IntProgression].
     * If progression is empty {-1} is returned, otherwise a value is generated using first, last and step parameters.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else ((first.toInt() * 31 + last.toInt()) * 31 + step)

    /**
     * Checks if the progression is empty.
     * Progression with a positive step is considered empty if its first element is greater than the last element.
     * Progression with a negative step is considered empty if its first element is less than the last element.
     *
     * @return `true` if progression is empty, `false` otherwise.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Returns string representation of the [IntProgression].
     */
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
