@file:OptIn(ExperimentalTypeInference::class)

package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.experimental.ExperimentalTypeInference
import kotlin.sequences.Sequence

const val STATE_NOT_READY = 0
const val STATE_MANY_NOT_READY = 1
const val STATE_MANY_READY = 2
const val STATE_READY = 3
const val STATE_DONE = 4
const val STATE_FAILED = 5

/**
 * Builds a lazy sequence from [block]. Each call to the [iterator][Sequence.iterator] function starts a
 * new and independent iteration through [buildIterator].
 */
@SinceKotlin("1.3")
public fun <T> buildSequence(@BuilderInference block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
    // Every iterator gets a fresh coroutine, so iterations share no state.
    return Sequence { buildIterator(block) }
}

/**
 * Creates the coroutine for [block] without starting it and hands it to the iterator as its next step.
 */
@Suppress("UNCHECKED_CAST")
@SinceKotlin("1.3")
public fun <T> buildIterator(@BuilderInference block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The iterator is both receiver and completion, so each yield and the block's end reach it.
    // Nothing runs until the first hasNext or next.
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}
