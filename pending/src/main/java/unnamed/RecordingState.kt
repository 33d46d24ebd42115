/*
 * Forms the base of a recorder's state machine in which every operation fails by default. A
 * subclass overrides only the calls that are legal in its state, so any other call resets the
 * recorder and throws MockKException.
 */
package unnamed

import io.mockk.MockKException

abstract class RecordingState(val recorder: y64) {
    open fun handleInvocation(invocation: alc): Any? = failBadRecording()

    open fun returnBoolean(): Boolean = failBadRecording()

    open fun returnInt(): Int = failBadRecording()

    open fun returnIntStub(): Int = failBadRecording()

    open fun returnVoid(): Unit = failBadRecording()

    open fun <T : Any> returnMatched(matcher: Matcher3<*>, cls: t2d<T>): T = failBadRecording()

    open fun returnList(list: List<Any?>): Unit = failBadRecording()

    open fun returnRange(from: Int, to: Int): Unit = failBadRecording()

    open fun andReturn(): RecordingState = failBadRecording()

    open fun andThen(): RecordingState = failBadRecording()

    open fun withParams(params: lnf.s): RecordingState = failBadRecording()

    open fun createAnswer(): lnf.a<*> = failBadRecording()

    /**
     * Reads the state before reset so the message names the state that was active when the illegal
     * call arrived. A bum state gets the hint about finishing every block with returns, answers or
     * just Runs.
     */
    fun failBadRecording(): Nothing {
        val currentState = recorder.z()
        recorder.reset()

        if (currentState is bum) {
            throw MockKException(
                "Bad recording sequence. " +
                    "Please finalize every { ... } block with returns/answers/just Runs"
            )
        }

        throw MockKException("Bad recording sequence. State: ${currentState::class.simpleName}")
    }
}
