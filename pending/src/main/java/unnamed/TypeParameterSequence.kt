/*
 * Casts a declaration to CallableDescriptor and yields its type parameters lazily; any other
 * declaration fails the cast with ClassCastException.
 */
package unnamed

object TypeParameterSequence : (ContainingDeclaration) -> Sequence<TypeParameterDescriptor> {
    override fun invoke(p1: ContainingDeclaration): Sequence<TypeParameterDescriptor> {
        return (p1 as CallableDescriptor).typeParameters.asSequence()
    }
}
