/*
 * Grows an Int array as values are appended after any existing data, then returns a copy cut to
 * the filled length.
 */
package unnamed

@PublishedApi
internal class IntArrayBuilder(bufferWithData: IntArray) : PrimitiveArrayBuilder<IntArray>() {
    private var buffer: IntArray = bufferWithData
    override var position = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Growth at least doubles the buffer, so size 10 needing 11 becomes 20.
            buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
        }
    }

    fun append(value: Int) {
        ensureCapacity()
        buffer[position.also { position = it + 1 }] = value
    }

    override fun build(): IntArray = buffer.copyOf(position)
}
