/*
 * A predicate over nullable input; bindParams returns the same matcher unless overridden.
 */
package unnamed

interface Matcher3<in T> {
   fun test(input: T?): Boolean

   fun bindParams(map: Map<Any, Any?>): Matcher3<T> = this
}
