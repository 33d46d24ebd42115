package unnamed

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import javax.inject.Inject

/**
 * Decides at start-up whether the app must be updated. The server's verdict is the stored
 * "force_update" flag ("1" or "2" ask for an update); the store's own update info is not reachable
 * from here, so an update is reported without it and the caller opens the app update screen.
 */
class CheckAppUpdateUseCase @Inject constructor(
    private val preferenceManager: AppPreferenceManager,
    private val networkMonitor: NetworkMonitor,
) {
    suspend operator fun invoke(): CheckAppUpdateResult {
        if (!networkMonitor.isConnected()) return CheckAppUpdateResult.NetworkError
        val forceUpdate = preferenceManager.getString("force_update")
        return if (forceUpdate == "1" || forceUpdate == "2") {
            CheckAppUpdateResult.UpdateAvailable(null)
        } else {
            CheckAppUpdateResult.UpToDate
        }
    }
}
