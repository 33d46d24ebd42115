package unnamed

import java.io.ByteArrayOutputStream

/**
 * A sub-type of ByteArrayOutputStream that exposes the local buffer.
 */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * Returns the backing array itself, not a copy. Only the first size() bytes are written.
     */
    fun getBuffer(): ByteArray {
        return super.buf
    }
}
