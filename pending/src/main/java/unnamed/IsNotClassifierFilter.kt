/*
 * Predicate that accepts a declaration only when it is not a ClassifierDescriptor.
 */
package unnamed

object IsNotClassifierFilter : (ContainingDeclaration) -> Boolean {
    override fun invoke(p1: ContainingDeclaration): Boolean {
        return p1 !is ClassifierDescriptor
    }

}
