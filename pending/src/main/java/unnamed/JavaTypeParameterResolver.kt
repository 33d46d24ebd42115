/*
 * Resolves a JavaTypeParameter to a FocusRequester; the nested no-op resolver always returns null.
 */
package unnamed

interface JavaTypeParameterResolver {

    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): FocusRequester?

    object NoOpTypeParameterResolver : JavaTypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): FocusRequester? = null
    }

}
