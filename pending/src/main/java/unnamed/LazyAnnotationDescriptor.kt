/*
 * Provides an annotation descriptor whose argument map is built once, lazily, by the context's
 * storage manager; the annotation's value becomes a single constant under the standard value name,
 * while other kinds of value give an empty map.
 */
package unnamed

class LazyAnnotationDescriptor(annotation: AnnotationDescriptor2, c: LazyContext) :
    AbstractAnnotationDescriptor(c, annotation, KnownNames.SourceElements.annotationName) {

    override val allValueArguments: Map<Name, ConstantValue<Any?>> by c.getStorageManager().createLazyValue {
        val argument = annotationValue()
        val value = if (argument is AnnotationArgument) {
            AnnotationValueFactory.createConstantValue((annotationValue() as AnnotationArgument).getValue())
        } else if (argument is EnumAnnotationValue) {
            // An enum value is wrapped in a one-element list before it becomes a constant.
            AnnotationValueFactory.createConstantValue(listOf(annotationValue()))
        } else {
            null
        }

        val result = if (value != null) mapOf(StandardNames.valueName() to value) else null
        result ?: emptyMap()
    }
}
