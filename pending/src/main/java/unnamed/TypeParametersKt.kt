/*
 * Works out which type arguments of a type belong to each class in its chain of inner classes, and
 * lists the type parameters a class can use, including ones captured from enclosing declarations.
 * getOuterType starts the recursion with no arguments consumed, and buildOuterType takes the
 * innermost class's slice first before moving outward.
 */
package unnamed

fun KotlinType.getOuterType(): OuterTypeInfo? {
    return buildOuterType(this, constructor.declarationDescriptor as? ClassDescriptor, 0)
}

/**
 * passedParameters counts arguments already claimed by inner levels. For Outer<A>.Inner<B> with
 * Inner marked inner, Inner takes arguments [0,1) and recurses with 1; Outer, not inner, takes
 * [1,2) and ends the chain with a null outer.
 */
private fun buildOuterType(type: KotlinType, classDescriptor: ClassDescriptor?, passedParameters: Int): OuterTypeInfo? {
    if (classDescriptor == null || classDescriptor.isError) return null

    val parameters: Int = classDescriptor.declaredTypeParameters.size + passedParameters

    if (!classDescriptor.isInner) {
        // A non-inner class declared inside a callable may carry captured arguments, so a count
        // mismatch is only reported for other classes.
        if (parameters != type.arguments.size && classDescriptor.containingDeclaration !is CallableDescriptor) throwMismatch(classDescriptor)
        return OuterTypeInfo(classDescriptor, type.arguments.subList(passedParameters, type.arguments.size), null)
    } else {
        val projection: List<TypeProjection> = type.arguments.subList(passedParameters, parameters)
        val classifierDescriptor: ContainingDeclaration = classDescriptor.containingDeclaration

        return OuterTypeInfo(classDescriptor, projection, buildOuterType(type, classifierDescriptor as? ClassDescriptor, parameters))
    }
}

private fun createTypeParameterRef(parameter: TypeParameterDescriptor, owner: ContainingDeclaration, myIndex: Int): TypeParameterReference {
    return TypeParameterReference(parameter, owner, myIndex)
}

// Declared type parameters plus those captured from enclosing functions and the enclosing class
fun ClassDescriptor.getAllTypeParameters(): List<TypeParameterDescriptor> {
    val localTypeParameters = declaredTypeParameters
    if (!isInner && containingDeclaration !is CallableDescriptor) {
        return localTypeParameters
    } else {
        val localTypeParameterIndex = localTypeParameters.size
        val functionParameters = children()
            .takeWhile(IsCallableFilter)
            .filter(IsNotClassifierFilter)
            .flatMap(TypeParameterSequence)
            .toList()
        val constructorParametersList = children().filterIsInstance<ClassDescriptor>().firstOrNull()

        val constructorParameters: List<TypeParameterDescriptor> =constructorParametersList?.typeConstructor?.parameters ?: emptyList()
        if (functionParameters.isEmpty() && constructorParameters.isEmpty()){
            return declaredTypeParameters
        }
        // Every captured parameter gets the count of declared parameters as its index, and all of
        // them follow the declared ones in the result.
        val newList = (functionParameters + constructorParameters).map { createTypeParameterRef(it, this, localTypeParameterIndex) }
        return localTypeParameters+newList
    }
}
