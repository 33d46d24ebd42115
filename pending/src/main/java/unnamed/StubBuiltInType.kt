/*
 * Represents a stub type for a type variable that carries a fixed type constructor. Changing
 * nullability builds a new instance, and members resolve through the built-in Any type's scope.
 */
package unnamed

class StubBuiltInType(
    originalTypeVariable: TypeVariableConstructor,
    nullable: Boolean,
    private val typeConstructor: TypeConstructor
) : AbstractStubType(originalTypeVariable, nullable), StubTypeMarker {

    override fun getTypeConstructor(): TypeConstructor = typeConstructor

    override fun withNullability(nullable: Boolean): AbstractStubType =
        StubBuiltInType(originalTypeVariable, nullable, typeConstructor)

    override val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope

    override fun toString(): String = "Stub (BI): ${originalTypeVariable}${if (isMarkedNullable) "?" else ""}"
}
