/*
 * Adapts any Collection type to the f24 base by supplying its iteration and size.
 */
package unnamed

public abstract class CollectionAdapter<E, C : Collection<E>, B>(
    element: f4d<E>
) : f24<E, C, B>(element) {
    override fun C.iterate(): Iterator<E> = iterator()
    override fun C.size(): Int = size
}
