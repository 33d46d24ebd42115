/*
 * Decides structural equality of two types through a TypeSystemContext. areTypesEqual compares
 * shape first (argument count, nullability mark, whether each is a type parameter, constructor)
 * and then each argument, recursing through isEquivalentRef, which also handles flexible types by
 * comparing both bounds.
 */
package unnamed

object TypeEquivalence {
    fun areTypesEqual(context: TypeSystemContext, type1: KotlinType, type2: KotlinType): Boolean {
        if (context.argumentsCount(type1) != context.argumentsCount(type2)) return false
        if (context.isMarkedNullable(type1) != context.isMarkedNullable(type2)) return false
        if ((context.typeParameterOrNull(type1) == null) != (context.typeParameterOrNull(
                type2
            ) == null)
        ) {
            return false
        }
        if (!context.areConstructorsEqual(
                context.typeConstructor(type1),
                context.typeConstructor(type2)
            )
        ) {
            return false
        }
        // When the context reports the arguments identical, the per-argument walk is skipped.
        if (context.areArgumentsIdentical(type1, type2)) {
            return true
        }
        // With zero arguments the range 0..-1 is empty and the types count as equal. A star
        // projection matches only another star; otherwise variance and argument type must both
        // match.
        for (i in 0..context.argumentsCount(type1) - 1) {
            val projection1 = context.getArgument(type1, i)
            val projection2 = context.getArgument(type2, i)
            if (context.isStarProjection(projection1) != context.isStarProjection(projection2)) {
                return false
            }
            if (!context.isStarProjection(projection1)) {
                if (context.getVariance(projection1) != context.getVariance(projection2)) return false
                if (!isEquivalentRef(
                        context,
                        context.getArgumentType(projection1),
                        context.getArgumentType(projection2)
                    )
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun isEquivalent(context: TypeSystemContext, a: TypeRef, b: TypeRef): Boolean {
        return isEquivalentRef(context, a, b)
    }

    private fun isEquivalentRef(
        context: TypeSystemContext,
        type1: TypeRef,
        type2: TypeRef
    ): Boolean {
        // The same reference is equal at once. If both convert to KotlinType they are compared
        // directly; otherwise both must be flexible with equal lower and upper bounds, so one of
        // each is unequal.
        if (type1 === type2) return true
        val kotlinType1 = context.asKotlinType(type1)
        val kotlinType2 = context.asKotlinType(type2)
        if (kotlinType1 != null && kotlinType2 != null) {
            return areTypesEqual(context, kotlinType1, kotlinType2)
        }
        val flexible1 = context.asFlexibleType(type1)
        val flexible2 = context.asFlexibleType(type2)
        return flexible1 != null && flexible2 != null
                && areTypesEqual(context, context.lowerBound(flexible1), context.lowerBound(flexible2))
                && areTypesEqual(context, context.upperBound(flexible1), context.upperBound(flexible2))
    }
}
