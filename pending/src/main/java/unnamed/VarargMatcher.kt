/*
 * Matches a vararg argument by splitting its array into a prefix, a postfix and a central part.
 * Fixed per-position matchers check the prefix and postfix, and the lambda checks the central
 * elements: all of them when matchAll is set, at least one otherwise. collectValues forwards only
 * prefix and postfix elements to matchers that are also ValueCollectors.
 */
package unnamed

data class VarargMatcher<T>(
    private val matchAll: Boolean,
    val matcher: (MatcherScope.Position, T) -> Boolean,
    val prefix: List<Matcher3<in T>> = emptyList(),
    val postfix: List<Matcher3<in T>> = emptyList(),
) : Matcher3<Any?>, ValueCollector {

    override fun collectValues(value: Any?) {
        if (value == null) return
        val values = VarargSupport.toArray(value)
        // Arrays shorter than prefix plus postfix cannot be split, so nothing is collected, just
        // as test rejects them.
        if (values.size < prefix.size + postfix.size) return
        for (i in prefix.indices) {
            val v = values[i]
            prefix[i].let { it as? ValueCollector }?.collectValues(v)
        }
        for (i in postfix.indices) {
            // Postfix matchers line up with the array's tail, e.g. size 5 with two postfix
            // matchers reads indices 3 and 4.
            val v = values[values.size - postfix.size + i]
            postfix[i].let { it as? ValueCollector }?.collectValues(v)
        }
    }

    override fun test(it: Any?): Boolean {
        if (it == null) return false
        val values = VarargSupport.toArray(it)
        if (values.size < prefix.size + postfix.size) return false
        for (i in prefix.indices) {
            if (!prefix[i].test(values[i] as T)) return false
        }
        for (i in postfix.indices) {
            if (!postfix[i].test(values[values.size - postfix.size + i] as T)) return false
        }
        // For example, size 5 with one prefix and two postfix matchers leaves two central values
        // at indices 1 and 2.
        val centralValuesCount = values.size - postfix.size - prefix.size
        return if (matchAll) {
            for (i in 0 until centralValuesCount) {
                val idx = prefix.size + i
                // Position carries the absolute index and total size, not the index within the
                // central part.
                if (!matcher(MatcherScope.Position(idx, values.size), values[idx] as T)) return false
            }
            true
        } else {
            for (i in 0 until centralValuesCount) {
                val idx = prefix.size + i
                if (matcher(MatcherScope.Position(idx, values.size), values[idx] as T)) return true
            }
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VarargMatcher<*>) return false

        if (matchAll != other.matchAll) return false
        // The function objects are compared with their own equals, so two separately created
        // lambdas make otherwise equal matchers unequal.
        if (matcher != other.matcher) return false
        if (prefix != other.prefix) return false
        if (postfix != other.postfix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (matchAll) 1 else 0
        result = 31 * result + matcher.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + postfix.hashCode()
        return result
    }

    override fun bindParams(paramValues: Map<Any?, Any?>): Matcher3<Any?> =
        Matcher3.Matchers.bindMap(this, paramValues)

    override fun toString(): String {
        return "VarargMatcher(all=$matchAll, prefix=$prefix, postfix=$postfix, centralPart=lambda)"
    }
}
