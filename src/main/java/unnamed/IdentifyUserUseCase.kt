package unnamed

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject

/** Tells Braze which member is signed in: the Braze id and the profile saved on sign-in. */
class IdentifyUserUseCase @Inject constructor(
    private val prefManager: AppPreferenceManagerInterface,
    private val brazeManager: BrazeManager,
) {
    fun identifyUser() {
        prefManager.getString("braze_external_id")?.takeIf { it.isNotEmpty() }?.let {
            brazeManager.identifyUser(
                it, prefManager.getString("first_name"), prefManager.getString("last_name"),
                prefManager.getString("email_id")
            )
        }
    }
}
