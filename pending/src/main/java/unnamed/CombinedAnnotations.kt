/*
 * Merges several AnnotationSource delegates into one: lookups ask the delegates in list order and
 * return the first hit, while iteration chains every delegate's annotations in that order.
 */
package unnamed

class CombinedAnnotations(private val delegates: List<AnnotationSource>) : AnnotationSource {
    constructor(vararg delegates: AnnotationSource) : this(delegates.toList())

    /**
     * Counts as empty with no delegates at all, or when every delegate is itself empty.
     */
    override fun isEmpty() = delegates.isEmpty() || delegates.all { it.isEmpty() }

    override fun hasAnnotation(fqName: Descriptor) = delegates.any { it.hasAnnotation(fqName) }

    override fun findAnnotation(fqName: Descriptor) =
        delegates.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()

    override fun iterator() =
        delegates.asSequence().flatMap { it.asSequence() }.iterator()
}
