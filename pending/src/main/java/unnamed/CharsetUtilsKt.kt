/*
 * Extension functions on Utf8Coder that encode a character range to bytes, copy or slice byte
 * ranges, and decode a byte range to a String through Charsets.f.
 */
package unnamed

import kotlin.text.Charsets

@SinceKotlin("1.8")
public fun Utf8Coder.encodeToBytes(source: CharSequence, startIndex: Int, endIndex: Int): ByteArray =
    when {
        // A String source is bounds-checked and then encoded from a substring, while any other
        // CharSequence goes directly to encodeChars with the raw indices.
        source is String -> {
            checkBounds(source.length, startIndex, endIndex)
            source.substring(startIndex, endIndex).toByteArray(Charsets.f)
        }
        else -> encodeChars(source, startIndex, endIndex)
    }

@SinceKotlin("1.8")
public fun Utf8Coder.copyBytes(
    source: ByteArray,
    destination: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
): Int = copyRange(source, destination, destinationOffset, startIndex, endIndex)

@SinceKotlin("1.8")
public fun Utf8Coder.sliceBytes(source: ByteArray, startIndex: Int, endIndex: Int): ByteArray =
    sliceOf(source, startIndex, endIndex)

@SinceKotlin("1.8")
public fun Utf8Coder.decodeToString(source: ByteArray, startIndex: Int, endIndex: Int): String =
    String(sliceOf(source, startIndex, endIndex), Charsets.f)
