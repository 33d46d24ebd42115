/*
 * Holds a string plus at most one editable chunk: the text outside [gapStart, gapEnd) is read from
 * the String, and the chunk's contents stand in for that range. The first replace copies up to 64
 * characters on each side of the edit into a new chunk. Later edits that fall inside the chunk go
 * to it directly, while edits outside it flatten everything back into text and start a new chunk.
 * charAt, length and toString each join the leading text, the chunk and the trailing text in that
 * order.
 */
package unnamed

import androidx.annotation.RestrictTo
import kotlin.math.max
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class GapTextBuffer(text: String) {
    var text = ""
    /**
     * Null until the first replace; while it is null, gapStart and gapEnd stay -1 and text holds
     * every character.
     */
    private var chunk: Chunk? = null
    private var gapStart = -1
    private var gapEnd = -1

    init {
        this.text = text
    }

    fun charAt(index: Int): Char {
        val currentChunk = chunk
        if (currentChunk == null) {
            return text[index]
        }
        if (index < gapStart) {
            return text[index]
        }
        // Logical index just past the chunk's content.
        val chunkEnd = gapStart + currentChunk.length()
        return if (index < chunkEnd) {
            currentChunk.charAt(index - gapStart)
        } else {
            // Characters after the chunk come from the text behind the gap end
            text[index - (currentChunk.length() - gapEnd + gapStart)]
        }
    }

    fun length(): Int {
        val currentChunk = chunk ?: return text.length
        // Example: text of length 1000, a gap of [436, 574) and a chunk of length 131 give 1000 -
        // 138 + 131 = 993.
        return text.length - (gapEnd - gapStart) + currentChunk.length()
    }

    fun replace(startIndex: Int, endIndex: Int, replacement: String) {
        if (startIndex > endIndex) {
            failPrecondition("start index must be less than or equal to end index: $startIndex > $endIndex")
        }
        if (startIndex < 0) {
            failPrecondition("start must be non-negative, but was $startIndex")
        }

        val chunk = chunk
        if (chunk == null) {
            val newCapacity = max(MIN_CAPACITY, replacement.length + 128)
            val newChars = CharArray(newCapacity)
            // Example: replace(500, 510, "abc") on 1000 characters gives edges of 64 and 64 and
            // capacity max(255, 131) = 255, so the chunk covers text[436, 574).
            val startEdgeLength = min(startIndex, MAX_EDGE_COPY)
            val endEdgeLength = min(text.length - endIndex, MAX_EDGE_COPY)

            StringCopier.copyRange(text, newChars, 0, startIndex - startEdgeLength, startIndex)
            StringCopier.copyRange(text, newChars, newCapacity - endEdgeLength, endIndex, endIndex + endEdgeLength)
            TextCopier.copyAll(replacement, newChars, startEdgeLength)

            // The leading edge and the replacement sit at the front of the array and the trailing
            // edge at its back.
            this.chunk = Chunk(newChars, startEdgeLength + replacement.length, newCapacity - endEdgeLength)
            gapStart = startIndex - startEdgeLength
            gapEnd = endIndex + endEdgeLength
            return
        }

        val relativeStart = startIndex - gapStart
        val relativeEnd = endIndex - gapStart
        if (relativeStart >= 0 && relativeEnd <= chunk.length()) {
            chunk.replace(relativeStart, relativeEnd, replacement)
        } else {
            // Flattens first, so the recursive call takes the null-chunk branch and does not
            // recurse again.
            text = toString()
            this.chunk = null
            gapEnd = -1
            gapStart = gapEnd
            replace(startIndex, endIndex, replacement)
        }
    }

    override fun toString(): String {
        val currentChunk = chunk ?: return text
        return StringBuilder().apply {
            append(text, 0, gapStart)
            currentChunk.append(this)
            append(text, gapEnd, text.length)
        }.toString()
    }

    companion object {
        const val MAX_EDGE_COPY = 64
        const val NO_GAP = -1
        const val MIN_CAPACITY = 255
    }
}
