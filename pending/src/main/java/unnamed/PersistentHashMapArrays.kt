/*
 * Sets up a 32-way trie that consumes five hash bits per level, plus array helpers for node
 * buffers that keep key/value pairs at kIdx and kIdx + 1, with child nodes after the entries. The
 * insert, remove and replace extensions forward directly to the pair and single-slot helpers
 * below.
 */
package unnamed

import java.util.Arrays

/*
 * Copy helpers for node buffers that hold key/value pairs and child nodes.
 * Each helper returns a new array and leaves its receiver unchanged.
 */

const val BRANCHING_FACTOR: Int = 32

const val LOG_BRANCHING: Int = 5

const val BRANCH_MASK: Int = BRANCHING_FACTOR - 1

const val KEY_VALUE_SIZE: Int = 2

const val MAX_SHIFT: Int = 6 * LOG_BRANCHING

/**
 * Example: hash 100 gives 4 at shift 0 and 3 at shift 5, since 100 shr 5 is 3.
 */
fun Int.indexAtShift(shift: Int): Int = this shr shift and BRANCH_MASK

fun <K, V> Array<Any?>.insertEntry(chunk: Int, key: K, value: V): Array<Any?> {
    return insertPair(chunk, key, value)
}

fun Array<Any?>.removeEntry(keyIndex: Int): Array<Any?> {
    return removePair(keyIndex)
}

fun Array<Any?>.removeSlot(nodeIndex: Int): Array<Any?> {
    return removeSingle(nodeIndex)
}

fun Array<Any?>.replaceWithNode(keyIndex: Int, nodeIndex: Int, node: vso<*, *>): Array<Any?> {
    return replaceEntryWithNode(keyIndex, nodeIndex, node)
}

fun <K, V> Array<Any?>.insertEntryAt(idx: Int, keyIndex: Int, key: K, value: V): Array<Any?> {
    return insertPairAt(idx, keyIndex, key, value)
}

fun <K, V> Array<Any?>.insertPair(kIdx: Int, key: K, value: V): Array<Any?> {
    val newArray: Array<Any?> = arrayOfNulls(this.size + KEY_VALUE_SIZE)
    this.copyInto(newArray, 0, 0, kIdx)
    this.copyInto(newArray, kIdx + KEY_VALUE_SIZE, kIdx, this.size)
    newArray[kIdx] = key
    newArray[kIdx + 1] = value
    return newArray
}

fun Array<Any?>.removePair(kIdx: Int): Array<Any?> {
    val newArray: Array<Any?> = arrayOfNulls(this.size - KEY_VALUE_SIZE)
    this.copyInto(newArray, 0, 0, kIdx)
    this.copyInto(newArray, kIdx, kIdx + KEY_VALUE_SIZE, this.size)
    return newArray
}

fun Array<Any?>.removeSingle(index: Int): Array<Any?> {
    val newArray: Array<Any?> = arrayOfNulls(this.size - 1)
    this.copyInto(newArray, 0, 0, index)
    this.copyInto(newArray, index, index + 1, this.size)
    return newArray
}

/**
 * Turns a pair into a node in one copy. For [k0,v0,k1,v1,n0,n1] with kIdx 0 and idx 4, the result
 * is [k1,v1,node,n0,n1], with the node landing at idx - 2.
 */
fun Array<Any?>.replaceEntryWithNode(kIdx: Int, idx: Int, node: vso<*, *>): Array<Any?> {
    val newArray: Array<Any?> = arrayOfNulls(this.size - 1)
    this.copyInto(newArray, 0, 0, kIdx)
    this.copyInto(newArray, kIdx, kIdx + KEY_VALUE_SIZE, idx)
    newArray[idx - KEY_VALUE_SIZE] = node
    this.copyInto(newArray, idx - 1, idx, this.size)
    return newArray
}

fun <K, V> Array<Any?>.insertPairAt(idx: Int, kIdx: Int, key: K, value: V): Array<Any?> {
    val newArray: Array<Any?> = Arrays.copyOf(this, this.size + 1)

    // The tail is shifted before the pairs because the second copy overwrites slot idx + 1, which
    // this copy still reads. The entry at idx is dropped, which reverses replaceEntryWithNode.
    newArray.copyInto(newArray, idx + KEY_VALUE_SIZE, idx + 1, this.size)
    newArray.copyInto(newArray, kIdx + KEY_VALUE_SIZE, kIdx, idx)
    newArray[kIdx] = key
    newArray[kIdx + 1] = value
    return newArray
}
