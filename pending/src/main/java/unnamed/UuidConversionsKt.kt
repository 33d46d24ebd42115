/*
 * Converts between a UUID and a 16-byte array, with the most significant bits first. Both use
 * ByteBuffer's default big-endian order.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)

package unnamed

import java.nio.ByteBuffer
import java.util.UUID
import androidx.annotation.RestrictTo

/**
 * Only the first 16 bytes are read, and a shorter array makes getLong throw
 * BufferUnderflowException.
 */
public fun toUuid(bytes: ByteArray): UUID {
    val byteBuffer = ByteBuffer.wrap(bytes)
    val longs = LongArray(2)
    longs[0] = (byteBuffer.getLong())
    longs[1] = (byteBuffer.getLong())
    return UUID(longs[0], longs[1])
}

public fun toByteArray(uuid: UUID): ByteArray {
    val byteBuffer = ByteBuffer.wrap(ByteArray(16))
    byteBuffer.putLong(uuid.mostSignificantBits)
    byteBuffer.putLong(uuid.leastSignificantBits)
    return byteBuffer.array()
}
