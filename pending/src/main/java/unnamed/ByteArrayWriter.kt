/*
 * Appends bytes to an array seeded with given data and returns a copy trimmed to the written
 * length.
 */
package unnamed

internal class ByteArrayWriter(bufferWithData: ByteArray) : ArrayBuilder<ByteArray>() {
    private var buffer: ByteArray = bufferWithData
    var size: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    /**
     * Grows to the larger of the request and twice the current size: a 4-byte buffer asked for 6
     * becomes 8, asked for 10 becomes 10.
     */
    override fun ensureCapacity(index: Int) {
        if (buffer.size < index)
            buffer = buffer.copyOf(index.coerceAtLeast(buffer.size * 2))
    }

    override fun length(): Int = size

    fun writeByte(b: Byte) {
        ensureCapacity()
        buffer[length()] = b
        ++size
    }

    override fun build(): ByteArray = buffer.copyOf(length())
}
