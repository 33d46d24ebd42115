/*
 * Reports whether a declaration is final but not an enum class.
 */
package unnamed

fun DeclarationDescriptor.isFinalNonEnum(): Boolean =
    modality == ClassModifier.FINAL && kind != DeclarationKind.ENUM_CLASS
