/*
 * Wraps a byte array so that equality and hashing follow its contents, not its identity.
 */
package unnamed

class ByteArrayKey(@JvmField val array: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ByteArrayKey && array.contentEquals(other.array)
    }

    override fun hashCode(): Int = array.contentHashCode()
}
