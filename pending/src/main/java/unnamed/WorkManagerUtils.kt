/*
 * Two helpers that use WorkManager only from the main process; in any other process they log a
 * warning and return. Each catches any exception and logs it as an error. One clears work when a
 * condition check passes, and the other enqueues a one-off worker request under a unique name.
 */
package unnamed

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.privonor.sdk.internal.IdleDeviceWorker
import java.util.concurrent.TimeUnit

fun cleanUp(context: Context?) {
    if (!ProcessUtils.isMainProcess) {
        Logger.warn("Playtime", "WorkManager can only be triggered on main process")
        return
    }
    try {
        if (io.privonor.sdk.internal.j0.a.g()) {
            // A null context makes the !! throw, and the catch below turns that into an error log.
            WorkManager.getInstance(context!!).H()
        }
        Logger.info("Playtime", "WorkManager clean-up done")
    } catch (e: Exception) {
        Logger.error("Playtime", "Unable to clean up", e)
    }
}

fun startIdleDeviceWorker(context: Context?, existingWorkPolicy: ExistingWorkPolicy?) {
    if (!ProcessUtils.isMainProcess) {
        Logger.warn("Playtime", "WorkManager can only be triggered on main process")
        return
    }
    try {
        // Runs after one minute; with the linear policy, each retry waits 30 seconds times the
        // attempt count.
        val idleDeviceWorker = OneTimeWorkRequest.Builder(IdleDeviceWorker::class.java)
            .setInitialDelay(1, TimeUnit.MINUTES)
            .addTag("IdleDeviceWorker")
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
            .build()
        // The existing-work policy decides what happens when work under this unique name is
        // already queued; a null policy throws and is logged.
        WorkManager.getInstance(context!!)
            .enqueueUniqueWork("IdleDeviceWorker", existingWorkPolicy!!, idleDeviceWorker)
    } catch (e: Exception) {
        Logger.error("Playtime", "Unable to startIdleDeviceWorker", e)
    }
}
