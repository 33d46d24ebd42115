/*
 * Wraps a ByteString so writeTo writes all its bytes into the sink.
 */
package unnamed

import okio.BufferedSink
import okio.ByteString

@JvmInline
value class ByteStringNetworkRequestBody(val bytes: ByteString) : SinkWriter {
    override suspend fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
