/*
 * Runs a stub's recording block: the recorder is prepared with the params, and the block runs
 * against a fresh Recording with an empty return slot.
 */
package unnamed

internal class RecordingStub(
  callRecorder: () -> Stubbing.Recorder,
  val stubRepo: StubRepo,
  autoHinterFactory: () -> AutoHinter
) : StubBase(callRecorder, autoHinterFactory), Stubbing.Handler {

  override fun recordAndRun(
    recordingParams: Stubbing.Params,
    recordCalls: (Recording.() -> Unit)?,
    coroutineRecordCalls: (suspend Recording.() -> Unit)?
  ) {
    if (coroutineRecordCalls != null) {
      clearRecordedCalls()
    }

    recorderFactory().prepare(recordingParams)

    val returnValue = Slot<Any?>()
    val recording = Recording(recorderFactory(), returnValue)
    try {
      runRecording(recording, recordCalls, coroutineRecordCalls)
    } finally {
      // The reset runs in finally, so it also happens when the block throws.
      recorderFactory().reset()
    }
  }
}
