package unnamed

/**
 * T appears in no member, so it separates values by type only at compile time; equality is by
 * reference.
 */
class NamedValue<T>(val name: String) {
    override fun toString(): String = name
}
