/*
 * Predicate that accepts a declaration only when it is a CallableDescriptor.
 */
package unnamed

object IsCallableFilter : (ContainingDeclaration) -> Boolean {
    override fun invoke(p1: ContainingDeclaration): Boolean {
        return p1 is CallableDescriptor
    }
}
