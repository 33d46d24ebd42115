/*
 * Decides how one generic type may be assigned to another, using erased types for references,
 * through a single shared strategy instance.
 */
package unnamed;

public enum TypeAssigner implements AssignmentStrategy {

    INSTANCE;

    @Override
    public BytecodeStep assign(TypeInfo.GenericType typeDescription,
                      TypeInfo.GenericType targetType,
                      AssignmentStrategy.Mode handling) {
        // With a primitive on either side only an exact match is allowed, with no boxing or
        // widening; for example, int to long is Illegal.
        if (typeDescription.isPrimitive() || targetType.isPrimitive()) {
            return typeDescription.equals(targetType) ? BytecodeStep.Trivial.INSTANCE : BytecodeStep.Illegal.INSTANCE;
        } else if (typeDescription.erasure().isAssignableTo(targetType.erasure())) {
            return BytecodeStep.Trivial.INSTANCE;
        } else {
            // A non-assignable reference type gets a cast to the target only in dynamic mode;
            // otherwise the result is Illegal.
            return handling.isDynamic()
                    ? TypeCast.to(targetType)
                    : BytecodeStep.Illegal.INSTANCE;
        }
    }
}
