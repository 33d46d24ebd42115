/*
 * Stub argument matcher that accepts only null, or only non-null values when ignorePrimitive is
 * set; equality, hash and text depend solely on that flag.
 */
package unnamed

data class NullMatcher<T>(val ignorePrimitive: Boolean = false) :
    StubMatcher<T> {

    override fun test(arg: T?) = if (ignorePrimitive)
        arg != null
    else
        arg == null

    override fun equals(other: Any?) = this === other ||
            other is NullMatcher<*> &&
            ignorePrimitive == other.ignorePrimitive

    override fun hashCode() = if (ignorePrimitive) 1 else 0
    override fun toString() = if (ignorePrimitive) "notNull()" else "null()"
}
