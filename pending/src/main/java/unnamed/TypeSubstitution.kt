/*
 * Maps a type to the projection that replaces it, with hooks for annotations, top-level
 * preparation and captured-type approximation that change nothing by default. buildSubstitutor
 * passes the substitution to TypeSubstitutor.create. wrapWithCapturingSubstitution forwards every
 * member except the two approximation flags, which it sets to false. EMPTY maps every type to null
 * and reports itself as empty.
 */
package unnamed

abstract class TypeSubstitution {
    /**
     * A null result means the key has no replacement.
     */
    abstract operator fun get(key: KotlinType): TypeProjection?

    open fun filterAnnotations(annotations: Annotations): Annotations = annotations

    open val isEmpty: Boolean
        get() = false

    open fun prepareTopLevelType(topLevelType: KotlinType, position: TypePosition): KotlinType = topLevelType

    open fun approximateContravariantCapturedTypes(): Boolean = false

    open fun approximateCapturedTypes(): Boolean = false

    fun buildSubstitutor(): TypeSubstitutor = TypeSubstitutor.create(this)

    fun wrapWithCapturingSubstitution(): TypeSubstitution {
        // Captured because inside the anonymous object, this would refer to the wrapper instead of
        // the wrapped instance.
        val substitution = this
        return object : TypeSubstitution() {
            override fun approximateContravariantCapturedTypes(): Boolean = false
            override fun approximateCapturedTypes(): Boolean = false
            override fun get(key: KotlinType): TypeProjection? = substitution.get(key)
            override fun filterAnnotations(annotations: Annotations) = substitution.filterAnnotations(annotations)
            override val isEmpty: Boolean
                get() = substitution.isEmpty
            override fun prepareTopLevelType(topLevelType: KotlinType, position: TypePosition): KotlinType =
                substitution.prepareTopLevelType(topLevelType, position)
        }
    }

    companion object {
        @JvmField
        val EMPTY: TypeSubstitution = object : TypeSubstitution() {
            override fun get(key: KotlinType): TypeProjection? = null
            override val isEmpty: Boolean
                get() = true

            override fun toString(): String = "Empty TypeSubstitution"
        }
    }
}
