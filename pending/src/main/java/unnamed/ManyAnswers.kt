/*
 * Flattens nested upe answers into one list and answers each call with the entry the counter
 * selects.
 */
package unnamed

import io.mockk.MockKException

data class ManyAnswers<T> internal constructor(val answers: List<cj0<T>>) : upe<T> {
    private val flattenedAnswers = answers.flatMap { if (it is upe<T>) it.c() else listOf(it) }

    override fun c(): List<cj0<T>> = flattenedAnswers

    private var counter: wgc = nhc.g()
    override fun d(call: n53): T {
        if (flattenedAnswers.isEmpty()) {
            throw MockKException("In many answers answer no answer available")
        }
        // Counter values past the end fall back to the last answer; for example, with 3 answers a
        // counter of 5 picks index 2.
        val index = minOf(counter.a(), flattenedAnswers.size - 1L).toInt()
        return flattenedAnswers[index].d(call)
    }

    override fun a(): Boolean = counter.value < flattenedAnswers.size

    override fun toString(): String {
        return "ManyAnswersAnswer(answers=$answers)"
    }

}
