/*
 * Holds the Discover screen's UI state as Compose snapshot state and decides from stored
 * preferences which tabs are offered. The tab list is filtered once at construction by country and
 * a Tapjoy flag, and the Tapjoy connection starts in init only when its tab survives that filter.
 * Tab selection sets flags that the UI reads through getters, and the UI calls the hide and clear
 * methods to reset them.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel2 @Inject constructor(
    private val preferenceManager: AppPreferenceManager,
    private val tapjoySdk: TapjoySdk
) : ViewModel() {

    /**
     * Computed during construction, before the state fields below exist; the filter uses only
     * preferenceManager, which is already set as a constructor property.
     */
    private val tabs = DiscoverTab.all().run {
        filter {
            when (it) {
                DiscoverTab.PLAYTIME_AWARDS -> isPlaytimeAvailable()
                DiscoverTab.TAPJOY -> isTapjoyAvailable()
                else -> true
            }
        }
    }

    private val norroViaSelected = mutableStateOf(false)
    private val showPlaytimeAwards = mutableStateOf(false)
    private val showPlaytimeIntro = mutableStateOf(false)
    private val error = mutableStateOf<ErrorMessage?>(null)
    private val showTapjoy = mutableStateOf(false)
    /**
     * Starts true, is set false when readiness collection begins, and is set back to true after
     * each emitted value.
     */
    private val tapjoyLoading = mutableStateOf(true)

    init {
        if (tabs.contains(DiscoverTab.TAPJOY)) {
            viewModelScope.launch {
                // Connects with the stored member ID; running in viewModelScope means it is
                // cancelled when the ViewModel is cleared.
                tapjoySdk.connect(null, preferenceManager.getString("member_id_key"))
            }
        }
    }

    private fun setShowTapjoy(value: Boolean) {
        showTapjoy.value = value
    }

    private fun setError(value: ErrorMessage?) {
        error.value = value
    }

    private fun isPlaytimeAvailable(): Boolean =
        !ApiDomains.playtimeBlockedCountries()
            .contains(preferenceManager.getString("country_code").toString())

    private fun isTapjoyAvailable(): Boolean =
        preferenceManager.getBoolean("tapjoy_enabled") &&
                ApiDomains.tapjoyCountries().contains(
                    preferenceManager.getString("country_code").toString()
                )

    /**
     * Reading these getters from composition subscribes the reader to changes in the backing
     * state.
     */
    fun getNorroViaSelected() = norroViaSelected.value

    fun getShowPlaytimeIntro() = showPlaytimeIntro.value

    fun getShowPlaytimeAwards() = showPlaytimeAwards.value

    fun getShowTapjoy() = showTapjoy.value

    fun getTabs() = tabs

    fun getError() = error.value

    fun getTapjoyLoading() = tapjoyLoading.value

    fun showTapjoyTab() {
        setNorroViaSelected(false)
        setShowTapjoy(true)
    }

    fun hideTapjoy() {
        setShowTapjoy(false)
    }

    fun hidePlaytimeIntro() {
        setShowPlaytimeIntro(false)
    }

    fun hidePlaytimeAwards() {
        setShowPlaytimeAwards(false)
    }

    /**
     * The playtime_screen flag is saved on first selection, so the intro shows once and later
     * selections show the awards.
     */
    fun onPlaytimeTabSelected() {
        val isPostScreenShown =
            preferenceManager.getBoolean("playtime_screen")
        if (isPostScreenShown.not()) {
            preferenceManager.save("playtime_screen", true)
            setShowPlaytimeIntro(true)
        } else {
            setShowPlaytimeAwards(true)
        }
    }

    private var job: Job? = null

    fun onTabSelected(tab: DiscoverTab) {
        // Cancels any readiness collection still running from an earlier Tapjoy selection before
        // handling the new tab.
        job?.cancel()
        when (tab) {
            DiscoverTab.PLAYTIME_AWARDS -> {
                onPlaytimeTabSelected()
                setShowTapjoy(true)
            }
            DiscoverTab.MY_CHIPS -> {
                setNorroViaSelected(true)
            }
            DiscoverTab.TAPJOY -> {
                onTapJoyTabSelected()
            }
            else -> {}
        }

    }

    private fun onTapJoyTabSelected() {
        job = viewModelScope.launch {
            setTapjoyLoading(false)
            // collect keeps running for every value the flow emits until job is cancelled, so each
            // emission either shows content or sets the error again.
            tapjoySdk.isContentReady().collect { ready ->
                if (ready) {
                    tapjoySdk.showContent()
                } else {
                    setError(ErrorMessage.StringResourceText(R.string.content_not_ready))
                }
                setShowTapjoy(true)
                setTapjoyLoading(true)
            }
        }
    }

    fun onNorroViaSdkLaunched() {
        setNorroViaSelected(false)
    }

    fun clearError() {
        setError(null)
    }

    private fun setTapjoyLoading(value: Boolean) {
        tapjoyLoading.value = value
    }

    private fun setNorroViaSelected(value: Boolean) {
        norroViaSelected.value = value
    }

    private fun setShowPlaytimeIntro(value: Boolean) {
        showPlaytimeIntro.value = value
    }

    private fun setShowPlaytimeAwards(value: Boolean) {
        showPlaytimeAwards.value = value
    }

}
