/*
 * Writes and reads arrays of a reference element type by going through a growable ArrayList.
 * Reading fills the list element by element and then turns it into a typed array using the stored
 * KClass. Writing walks the array itself.
 */
package unnamed

import java.util.ArrayList

/**
 * Serializer for arrays of reference types, built up through an [ArrayList].
 */
@PublishedApi
internal class ArrayLikeSerializer<ElementKlass : Any, Element : ElementKlass>(
    private val kClass: KClass<ElementKlass>,
    eSerializer: KSerializer<Element>
) : CollectionLikeSerializer<Element, Array<Element>, ArrayList<Element>>(eSerializer) {
    override val descriptor: SerialDescriptor = ArrayClassDesc(eSerializer.descriptor)

    override fun builder() = ArrayList<Element>()
    override fun ArrayList<Element>.builderSize(): Int = size
    override fun ArrayList<Element>.checkCapacity(capacity: Int) = ensureCapacity(capacity)
    override fun Array<Element>.collectionIterator(): Iterator<Element> = iterator()
    override fun Array<Element>.collectionSize(): Int = size
    /**
     * add(index, element) shifts any later elements right, so an index equal to the current size
     * appends.
     */
    override fun ArrayList<Element>.insert(index: Int, element: Element) { add(index, element) }
    /**
     * Copies the array's elements into a new list, so filling the builder never writes into the
     * original array.
     */
    override fun Array<Element>.toBuilder() = ArrayList(asList())
    /**
     * The KClass is needed because an Array of an erased type parameter cannot be created at
     * runtime without knowing its element class.
     */
    override fun ArrayList<Element>.toResult(): Array<Element> = toNativeArrayImpl(kClass)
}
