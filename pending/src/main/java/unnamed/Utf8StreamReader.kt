package unnamed

import java.io.InputStream

/**
 * Reads characters from a UTF-8 encoded [InputStream].
 */
class Utf8StreamReader(stream: InputStream) : CharReader {

  /**
   * Decoding is always UTF-8, whatever the platform's default charset is.
   */
  private val reader = CharsetReader(stream, Charsets.UTF_8)

  override fun read(buffer: CharArray, offset: Int, length: Int): Int = reader.read(buffer, offset, length)

  fun close() {
    reader.release()
  }
}
