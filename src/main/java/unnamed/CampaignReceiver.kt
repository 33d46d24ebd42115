package unnamed

import com.teltelin.core.shared.di.ApplicationScope
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes the campaign id of the install attribution: it becomes the campaign sent with a
 * registration (AppConstants.CMP_ID) and is stored under "CAMPAIGN_ID", which the entry and
 * password-registration screens observe for their implicit-terms state.
 */
@Singleton
class CampaignReceiver @Inject constructor(
    private val preferencesStore: PreferencesStore,
    @ApplicationScope private val scope: CoroutineScope
) {

    fun setCampaign(campaign: String) {
        AppConstants.CMP_ID = campaign
        scope.launch { preferencesStore.save("CAMPAIGN_ID", campaign) }
    }
}
