/*
 * Packs two 31-bit indices and two flag bits into one Long node and reads them back. The getters
 * extract the middle index, the low index, flag bit 62 or a 32-bit word. Each with* setter masks
 * out one field and ORs in the new value, leaving the other fields unchanged. The remap functions
 * rebuild both index fields through a lookup table and keep both flag bits.
 */
package unnamed

private val EmptyNodes = longArrayOf()

/**
 * Layout of a 64-bit node:
 *  bits 63..62:   flags (bit 62 is read by getFlag62)
 *  bits 61..31:   middle index (31 bits)
 *  bits 30..0:    low index (31 bits)
 * Some helpers instead treat the node as a high and a low 32-bit word.
 */
internal const val MAX_INDEX_LONG = (1L shl 31) - 2L
internal const val MAX_INT_VALUE = (1 shl 31) - 1

internal const val MAX_INT_AS_LONG = MAX_INT_VALUE.toLong()

internal const val MAX_62_BITS = (1L shl 62) - 1L

internal const val BIT_62 = 1L shl 62

// Both flag bits (63 and 62)
internal const val NEG_BIT_62 = BIT_62 or Long.MIN_VALUE

// Flag bits plus the low index bits
internal const val NEG_MAX_BITS = NEG_BIT_62 or MAX_INT_AS_LONG

internal const val MIN_INT_AS_LONG = Int.MIN_VALUE.toLong()

internal const val MAX_62_BITS_ALT = (1L shl 62) - 1L



internal const val MAX_INT_SECOND = Int.MAX_VALUE
internal const val MAX_INT_PAIR = (MAX_INT_AS_LONG shl 32) or MAX_INT_AS_LONG
internal fun pack(word: Int, index: Int): Long =
    (word.toLong() shl 32) or index.toLong()

internal fun highWord(node: Long): Int = (node ushr 32).toInt()

internal fun lowWord(node: Long): Int = node.toInt()

/**
 * The arithmetic shift does no harm because the 31-bit mask drops the flag bits. For example, (3
 * shl 31) or 7 gives 3.
 */
internal fun getMiddleIndex(node: Long): Int = ((node shr 31) and MAX_INT_AS_LONG).toInt()

internal fun lowIndex(node: Long): Int = (node and MAX_INT_AS_LONG).toInt()

internal fun getFlag62(node: Long): Int = ((node ushr 62) and 1L).toInt()

internal fun withoutFlags(node: Long): Long = node and MAX_62_BITS

internal fun withHighWord(node: Long, word: Int): Long =
    (node and 0xFFFFFFFFL) or (word.toLong() shl 32)

internal fun withHighOnes(node: Long): Long = (node and 0xFFFFFFFFL) or (0xFFFFFFFFL shl 32)

internal fun withLowWord(node: Long, word: Int): Long =
    (node and 0xFFFFFFFFL.inv()) or word.toLong()

/**
 * Keeps the flags and the low index through NEG_MAX_BITS, and cuts index to 31 bits before
 * shifting so it cannot spill into the flags.
 */
internal fun withMiddleIndex(node: Long, index: Int): Long =
    (node and NEG_MAX_BITS) or ((index.toLong() and (1L shl 31) - 1L) shl 31)

internal fun withLowIndex(node: Long, index: Int): Long =
    (node and MAX_INT_AS_LONG.inv()) or (index.toLong() and MAX_INT_AS_LONG)

/**
 * Fills the middle field with ones and puts index's low 31 bits in the low field, with no flags.
 * For example, fromIndex(5) has middle index 2147483647 and low index 5.
 */
internal fun fromIndex(index: Int): Long {
    val unsignedIndex = index.toLong() and MAX_INT_AS_LONG
    return (MAX_INT_AS_LONG shl 31) or unsignedIndex
}

/**
 * Returns the same shared empty array on every call.
 */
internal fun emptyNodes(): LongArray = EmptyNodes

internal fun touchNothing() {}

internal fun touchEmpty() {}

internal fun touchLong(value: Long) {}

internal fun touchLongAlt(value: Long) {}

/**
 * The value mapped from lowIndex goes into bits 61..31 and the one from highIndex into bits 30..0.
 * An argument equal to Int.MAX_VALUE is written as it is instead of being looked up in map.
 */
internal fun remapPacked(node: Long, lowIndex: Int, highIndex: Int, map: IntArray): Long {
    val base = node and NEG_BIT_62

    val mappedLow = if (lowIndex == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        map[lowIndex]
    }

    val mappedHigh = if (highIndex == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        map[highIndex]
    }

    return base or (mappedLow.toLong() shl 31) or
        mappedHigh.toLong()
}

internal fun remapPackedLong(node: Long, lowIndex: Int, highIndex: Int, map: LongArray): Long {
    val base = node and NEG_BIT_62

    // Uses only the low 32 bits of each map entry.
    val mappedLow = if (lowIndex == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        (map[lowIndex] and 0xFFFFFFFFL).toInt()
    }

    val mappedHigh = if (highIndex == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        (map[highIndex] and 0xFFFFFFFFL).toInt()
    }

    return base or (mappedLow.toLong() shl 31) or
        mappedHigh.toLong()
}
