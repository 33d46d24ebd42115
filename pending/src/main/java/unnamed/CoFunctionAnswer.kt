package unnamed

import kotlin.coroutines.Continuation
import io.mockk.Answer
import io.mockk.Call

internal data class CoFunctionAnswer<T>(val answerFunc: suspend Call.() -> T?) : Answer<T> {
  override fun answer(call: Call): T? {
    // last() throws if the invocation has no arguments; a suspend caller passes its Continuation
    // last.
    val last = call.invocation.args.last()
    return if (last is Continuation<*>) {
      // Called from a suspend context: hand the caller's continuation to the wrapped suspend call
      SuspendRunner.wrap { answerFunc(call) }.invokeWith(last)
    } else {
      // With no continuation, the suspend answer runs through SuspendRunner.runSuspend instead.
      SuspendRunner.runSuspend { answerFunc(call) }
    }
  }

  override suspend fun coAnswer(call: Call): T? {
    return answerFunc(call)
  }

  override fun toString() = "coAnswer()"

  companion object
}
