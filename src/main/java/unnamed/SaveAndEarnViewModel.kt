package unnamed

import androidx.lifecycle.ViewModel
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Save and Earn tab of the home bottom sheet (SaveAndEarnBottomSheet): gift cards where the
 * gift card page is enabled and its link (MGCP) stored, scan and earn where receipt scanning is
 * enabled, prescriptions where their link is stored; all only in the US and Canada. Worked out
 * once, when the view model is created.
 */
@HiltViewModel
class SaveAndEarnViewModel @Inject constructor(
    private val preferenceManager: AppPreferenceManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(SaveAndEarnUiState())
    val uiState: StateFlow<SaveAndEarnUiState> = _uiState.asStateFlow()

    init {
        val countryCode = preferenceManager.getString("country_code")
        val items = mutableListOf<MoreWaysToSaveItem>()
        if (isUsaOrCanada(countryCode)) {
            if (FeatureFlag.hasFeature(Features.MYGIFTCARDS_PLUS_WEBVIEW) && !preferenceManager.getString("MGCP").isNullOrBlank()) {
                items.add(MoreWaysToSaveItem.GIFT_CARDS)
            }
            if (FeatureFlag.hasFeature(Features.SCANSENSE)) {
                items.add(MoreWaysToSaveItem.SCAN_AND_EARN)
            }
            if (!preferenceManager.getString("PRESCRIPTIONS").isNullOrBlank()) {
                items.add(MoreWaysToSaveItem.PRESCRIPTIONS)
            }
        }
        _uiState.value = SaveAndEarnUiState(items)
    }

    private fun isUsaOrCanada(country: String?) = country == "US" || country == "CA"
}
