/*
 * Records a stubbing block. It prepares coroutine handling only when a suspend block is given, and
 * calls o() on the recorder. It then evaluates the block in a RecordingScope and returns the
 * recorder's d() result in a StubScope.
 */
package unnamed

internal class EveryBlockEvaluator(
  callRecorder: () -> MockKGateway.CallRecorder,
  autoHinterFactory: () -> AutoHinter,
) : BlockEvaluator(callRecorder, autoHinterFactory), MockKGateway.q {
  override fun <T> every(
    maybeVoidExpressionBlock: (RecordingScope.() -> T)?,
    dualBlock: (suspend RecordingScope.() -> T)?,
  ): StubScope<T, T> {
    if (dualBlock != null) {
      prepareCoroutineBlock()
    }

    callRecorder().o()

    // One slot instance goes to both RecordingScope and StubScope, so anything captured while
    // recording is readable when stubbing.
    val slot = Slot<T>()
    evaluate(
      RecordingScope(
        callRecorder(),
        slot,
      ),
      maybeVoidExpressionBlock,
      dualBlock,
    )

    val opportunity = callRecorder().d() as MockKGateway.AnswerOpportunity<T>

    return StubScope(
      opportunity,
      callRecorder(),
      slot,
    )
  }
}
