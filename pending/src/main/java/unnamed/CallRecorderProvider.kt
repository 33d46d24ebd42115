/*
 * Routes recording and logger wrapping through a recorder fetched fresh from the getter on each
 * call.
 */
package unnamed

class CallRecorderProvider(val callrecorderGetter: () -> CallRecorder) {

    fun <T : Any?> record(block: () -> T): T {
        return callrecorderGetter().record(block)
    }

    fun wrapLogger(logger: Logger): Logger =
        CallRecordingLogger(logger, callrecorderGetter)
}
