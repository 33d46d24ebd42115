/*
 * Extension functions on BinaryClassFinder that look up a class by identifier or by Java element,
 * then turn a hit into its binary class info.
 */
package unnamed

public fun BinaryClassFinder.findKotlinClassByClassId(
    classId: ClassIdentifier,
    jvmMetadataVersion: MetadataVersion
): BinaryClassInfo? {
    // A failed lookup returns null at once, so binaryClass() is only called on a found result.
    val result = findByClassId(classId, jvmMetadataVersion) ?: return null
    return result.binaryClass()
}

public fun BinaryClassFinder.findKotlinClassByJavaClass(
    javaClass: JavaClassElement,
    jvmMetadataVersion: MetadataVersion
): BinaryClassInfo? {
    val result = findByJavaClass(javaClass, jvmMetadataVersion) ?: return null
    return result.binaryClass()
}
