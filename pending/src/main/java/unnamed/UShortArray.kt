/*
 * Wraps a ShortArray as a read-only collection of unsigned 16-bit values. Each access converts by
 * reinterpreting the bits, not by range-checking, so a stored short of -1 reads as 65535 and
 * writing 65535 stores -1.
 */
package unnamed

import kotlin.jvm.JvmInline

@SinceKotlin("1.3")
@JvmInline
value class UShortArray @PublishedApi internal constructor(
    @PublishedApi
    internal val storage: ShortArray
) : Collection<UShort> {

    constructor(size: Int) : this(ShortArray(size))

    operator fun get(index: Int): UShort = storage[index].toUShort()

    operator fun set(index: Int, value: UShort) {
        storage[index] = value.toShort()
    }

    override val size: Int
        get() = storage.size

    override fun contains(element: UShort): Boolean {
        return storage.contains(element.toShort())
    }

    override fun containsAll(elements: Collection<UShort>): Boolean {
        // Casting to Collection<*> lets non-UShort elements simply fail the check instead of
        // throwing, and an empty input returns true.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    override fun isEmpty(): Boolean =
        storage.isEmpty()

    override fun iterator(): Iterator<UShort> =
        UShortArrayIterator(storage)

    class UShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
        var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun next(): UShort {
            // Checks explicitly so that running past the end raises NoSuchElementException, with
            // the failing index as the message, rather than an array index error.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUShort()
        }
    }
}
