package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal const val DEBUG = false
internal const val TAG = "ScrollCapture"

/**
 * Launches [block] and ties its lifetime to [captureSignal]: a failed or cancelled job cancels
 * the signal, and a cancelled signal cancels the job.
 */
internal fun CoroutineScope.launchScrollCaptureJob(
    captureSignal: CancellationSignal,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val job = launch(block = block)
    // Any non-null cause, including cancellation, cancels the signal. Normal completion leaves the
    // signal untouched.
    job.invokeOnCompletion { t -> // CancellationException
        t?.let { captureSignal.cancel() }
    }
    // Listen for cancellationSignal notifications to cancel the job
    captureSignal.setOnCancelListener { job.cancel() }
    // The returned job and the signal each cancel the other, so callers may cancel either one.
    return job
}
