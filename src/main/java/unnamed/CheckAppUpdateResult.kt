package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Outcome of the start-up update check: an update to offer (with the store's update info when the
 * store gave one), no network, or nothing to do.
 */
sealed class CheckAppUpdateResult {
    data class UpdateAvailable(val info: AppUpdateInfo?) : CheckAppUpdateResult()
    object NetworkError : CheckAppUpdateResult()
    object UpToDate : CheckAppUpdateResult()
}
