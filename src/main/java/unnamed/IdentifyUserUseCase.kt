package unnamed

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject

/** Tells analytics which member is signed in (the member id and the messaging id saved on sign-in). */
class IdentifyUserUseCase @Inject constructor(
    private val prefManager: AppPreferenceManagerInterface,
    private val analyticsService: AnalyticsService,
) {
    fun identifyUser() {
        prefManager.getString("member_id_key")?.takeIf { it.isNotEmpty() }?.let {
            analyticsService.setProperty("member_id", it)
        }
        prefManager.getString("braze_external_id")?.takeIf { it.isNotEmpty() }?.let {
            analyticsService.setProperty("braze_external_id", it)
        }
    }
}
