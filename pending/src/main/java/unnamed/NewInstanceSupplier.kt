/*
 * Function object that builds a new ReflectedMember.Accessor around the wrapped member on each
 * call.
 */
package unnamed

class NewInstanceSupplier<V>(private val outer: ReflectedMember<V>) : () -> ReflectedMember.Accessor<V> {
    override fun invoke(): ReflectedMember.Accessor<V> = ReflectedMember.Accessor(outer)
}
