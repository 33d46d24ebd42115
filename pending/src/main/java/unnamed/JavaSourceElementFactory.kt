/*
 * Wraps Java elements as source elements that report no containing file. createSourceElement casts
 * its Scoped argument to JavaElement, so any other Scoped type throws ClassCastException.
 */
package unnamed

object JavaSourceElementFactory : SourceElementFactory {
    override fun createSourceElement(javaElement: Scoped): SourceElement {
        return JavaSourceElement(javaElement as JavaElement)
    }

    class JavaSourceElement(override val javaElement: JavaElement) : SourceElement {
        override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

        override fun toString(): String {
            return "${JavaSourceElement::class.java.name}: $javaElement"
        }
    }
}
