/*
 * Holds the bottom navigation state: the visible tabs and their order, the selected tab, and
 * whether the bar shows. Visible tabs are derived from feature flags, the stored country code and
 * the remote config's country list. They are recomputed at construction and on every refreshFlow
 * emission. A selection is accepted only for ids in the current visible list.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BottomNavBarViewModel @Inject constructor(
    private val prefManager: AppPreferenceManager,
    private val remoteConfigManager: RemoteConfigManager,
) : BaseViewModel<BottomNavRoute>() {
    private val _uiState = MutableStateFlow(BottomNavState())
    val uiState: StateFlow<BottomNavState> = _uiState.asStateFlow()

    init {
        updateVisibleTabs()
        observeConfigActivation()
    }

    fun updateVisibleTabs() {
        val userCountry = prefManager.getString("country_code").orEmpty()
        val countriesWithFlagEnabled =
            remoteConfigManager.getMagicReceiptsEnabledCountries()

        val visible = BottomNavTab.entries
            .filter { tab ->
                when (tab) {
                    BottomNavTab.MAGIC_RECEIPTS -> {
                        // The magic-receipts tab needs both its feature flag and a
                        // case-insensitive country match, so "us" matches "US". Each recompute
                        // also saves the result under PREF_MAGIC_RECEIPTS_TAB_VISIBLE.
                        val featureEnabled = FeatureFlag.hasFeature(tab.featureFlag)
                        val isCountryAllowed =
                            countriesWithFlagEnabled.any { it.equals(userCountry, ignoreCase = true) }

                        (featureEnabled && isCountryAllowed).also { isEligible ->
                            prefManager.save(
                                "PREF_MAGIC_RECEIPTS_TAB_VISIBLE",
                                isEligible
                            )

                        }
                    }

                    else -> {
                        // Every other tab depends only on its own feature flag.
                        FeatureFlag.hasFeature(tab.featureFlag)
                    }
                }
            }
            .sortedWith { o1, o2 ->
                val t1 = if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    // With PROJECT_ELEVATE on, the listed tabs get fixed ranks from HOME 0 to MORE
                    // 5, which puts MAGIC_RECEIPTS at 4. Any other tab falls back to its order
                    // field.
                    when (o1) {
                        BottomNavTab.MAGIC_RECEIPTS -> 4
                        BottomNavTab.HOME -> 0
                        BottomNavTab.PLAY -> 1
                        BottomNavTab.SURVEYS -> 2
                        BottomNavTab.DISCOVER -> 3
                        BottomNavTab.MORE -> 5
                        else -> o1.order
                    }
                } else {
                    o1.order
                }
                val t2 = if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    when (o2) {
                        BottomNavTab.MAGIC_RECEIPTS -> 4
                        BottomNavTab.HOME -> 0
                        BottomNavTab.PLAY -> 1
                        BottomNavTab.SURVEYS -> 2
                        BottomNavTab.DISCOVER -> 3
                        BottomNavTab.MORE -> 5
                        else -> o2.order
                    }
                } else {
                    o2.order
                }
                // Sorts by ascending rank, and sortedWith is stable, so tied ranks keep their
                // filtered order.
                t1.compareTo(t2)
            }

        _uiState.update { it.copy(visibleTabs = visible) }
    }

    fun containsVisibleTab(tabId: Int): Boolean {
        val tabs = _uiState.value.visibleTabs
        if (tabs.isEmpty()) return false
        return tabs.any { it.navId == tabId }
    }

    /**
     * Collects in viewModelScope, so each emission recomputes the tabs until the view model is
     * cleared.
     */
    fun observeConfigActivation() = viewModelScope.launch {
        remoteConfigManager.refreshFlow.collect {
            updateVisibleTabs()
        }
    }

    fun selectTab(tabId: Int, args: Bundle? = null) = viewModelScope.launch {
        // An id outside the visible list is ignored, with no selection change and no navigation.
        if (containsVisibleTab(tabId)) {
            _uiState.update { it.copy(selectedTabId = tabId) }
            navigateTo(BottomNavRoute.TabNavigation(tabId, args))
        }

    }

    /**
     * Does the same check as selectTab but emits no navigation route.
     */
    fun selectTabIfVisible(tabId: Int) {
        if (containsVisibleTab(tabId)) {
            _uiState.update { it.copy(selectedTabId = tabId) }
        }
    }

    fun setNavBarVisible(visible: Boolean) {
        // With exactly one visible tab the bar stays hidden even when visible is true. Zero or two
        // or more tabs follow visible.
        _uiState.update {
            it.copy(
                shouldShowNavBar = visible && it.visibleTabs.size != 1
            )
        }
    }

    /**
     * Selection defaults to the home id, even before any tabs are computed.
     */
    data class BottomNavState(
        val selectedTabId: Int = R.id.nav_home,
        val visibleTabs: List<BottomNavTab> = emptyList(),
        val shouldShowNavBar: Boolean = true,
    )

}
