package unnamed

import java.util.NoSuchElementException

@UnsignedApi
@SinceKotlin(version = "1.3")
@ValueWrapper
inline class UIntArray @InternalApi constructor(@InternalApi internal val storage: IntArray) :
    Collection<UnsignedInt> {
    // Value properties
    public override val size: Int
        get() = storage.size

    /**
     * Constructs a new [UIntArray] with the given [size], with each element initialized to zero.
     */
    constructor(size: Int) : this(IntArray(size))

    /** Returns the element at the given [index]. */
    operator fun get(index: Int): UnsignedInt = UnsignedInt(storage[index])

    /** Sets the element at the given [index] to the given [value]. */
    operator fun set(index: Int, value: UnsignedInt) {
        storage[index] = value.toInt()
    }

    /** Creates an iterator over the elements of the array. */
    public override fun iterator(): Iterator<UnsignedInt> = UIntArrayIterator(storage)

    /**
     * Compares raw Int values held in storage.
     */
    override fun contains(element: UnsignedInt): Boolean = storage.contains(element.toInt())

    override fun containsAll(elements: Collection<UnsignedInt>): Boolean =
        (elements as Collection<*>).all { it is UnsignedInt && storage.contains(it.toInt()) }

    override fun isEmpty(): Boolean = storage.size == 0

    class UIntArrayIterator(private val array: IntArray) : Iterator<UnsignedInt> {
        /**
         * JvmField exposes index as a plain field with no accessors.
         */
        @JvmField
        var index = 0

        override fun hasNext(): Boolean = index < array.size

        /**
         * Past the end, throws NoSuchElementException whose message is the index.
         */
        override fun next(): UnsignedInt =
            if (index < array.size) UnsignedInt(array[index++]) else throw NoSuchElementException(index.toString())
    }
}
