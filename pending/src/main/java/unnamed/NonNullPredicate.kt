/*
 * A function object that returns true exactly when its argument is non-null.
 */
package unnamed

object NonNullPredicate: (Any?) -> Boolean{
    override fun invoke(p1: Any?): Boolean {
        return p1 != null
    }

}
