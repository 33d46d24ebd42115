/*
 * Maps a type-system type to a backend type through a TypeFactory and returns null for anything it
 * does not handle. The checks run in a fixed order: an invalid constructor, then a primitive, then
 * a primitive array, then a class with a platform ClassId. Primitives are boxed when the type is
 * an inline class or requiresBoxing says so. Classes listed in mappedClasses are rejected unless
 * the mode is for an annotation parameter.
 */
package unnamed

fun <T : Any> TypeFactory<T>.boxTypeIfNeeded(possiblyPrimitiveType: T, needPrimitiveBoxing: Boolean): T =
    if (needPrimitiveBoxing) boxType(possiblyPrimitiveType) else possiblyPrimitiveType

fun <T : Any> TypeSystemCommonBackendContext.mapType(
    type: KotlinTypeMarker,
    typeFactory: TypeFactory<T>,
    mode: TypeMappingMode
): T? {
    val typeConstructor = type.typeConstructor()
    if (!typeConstructor.isValidTypeConstructor()) return null
    typeConstructor.getPrimitiveType()?.let { primitiveType ->
        val primitiveDescriptor = typeFactory.createPrimitiveType(primitiveType)
        // Boxing is decided per use, so the same primitive maps to its primitive form or its boxed
        // form depending on the type.
        return typeFactory.boxTypeIfNeeded(
            primitiveDescriptor,
            type.isInlineClassType() || requiresBoxing(type)
        )
    }

    typeConstructor.getPrimitiveArrayType()?.let {
        // Builds the JVM array descriptor from the element's primitive descriptor; for an int
        // array, "[" plus "I" gives "[I".
        return typeFactory.createFromString("[" + JvmPrimitiveType.get(it).desc)
    }

    if (typeConstructor.isClassTypeConstructor()) {
        val classDescriptor = typeConstructor.getClassDescriptor()
        val classId = classDescriptor?.let { PlatformClasses.mapper.mapToClassId(it) }
        if (classId != null) {
            // Classes found in mappedClasses() are not mapped here unless the mode is for an annotation parameter
            if (!mode.isForAnnotationParameter) {
                if (PlatformClasses.mapper.mappedClasses().any { it.classId == classId }) {
                    return null
                }
            }
            // The object type is created from the JVM internal name of the ClassId, which uses
            // slashes between package segments.
            return typeFactory.createObjectType(JvmClassName.byClassId(classId).internalName)
        }
    }

    // Non-class constructors and classes without a platform ClassId reach this line and are not
    // mapped.
    return null
}
