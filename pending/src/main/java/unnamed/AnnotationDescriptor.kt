/*
 * Wraps a runtime Annotation as a value argument whose descriptor is a RuntimeAnnotation.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationDescriptor(
    name: Name?,
    val annotation: Annotation,
) : AnnotationArgumentBase(name, null), AnnotationValueArgument {

    override fun toDescriptor(): AnnotationDescriptor2 = RuntimeAnnotation(annotation)
}
