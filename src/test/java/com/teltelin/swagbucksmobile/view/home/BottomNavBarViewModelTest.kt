package com.teltelin.swagbucksmobile.view.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavRoute
import unnamed.BottomNavTab
import unnamed.RemoteConfigManager

/** Which bottom-bar tabs the home screen shows, in what order, and the tab navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class BottomNavBarViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferenceManager(app)
    private val remoteConfig: FirebaseRemoteConfig = run {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("home").setApiKey("key").build(),
            )
        }
        FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(emptyMap()) }
    }
    private val configManager = RemoteConfigManager(remoteConfig, Gson())

    @Test
    fun aMemberInAMagicReceiptsCountrySeesEveryTabInTheBarsOrderAndTabsNavigate() {
        prefs.save("country_code", "us")
        val vm = BottomNavBarViewModel(prefs, configManager)
        val routes = mutableListOf<BottomNavRoute>()
        vm.navigationEvents.onEach { routes += it }.launchIn(vm.viewModelScope)

        assertEquals(
            listOf(
                BottomNavTab.HOME, BottomNavTab.PLAY, BottomNavTab.SURVEYS, BottomNavTab.DISCOVER,
                BottomNavTab.SHOP, BottomNavTab.MAGIC_RECEIPTS, BottomNavTab.MORE,
            ),
            vm.uiState.value.visibleTabs,
        )
        assertTrue(prefs.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE"))
        assertEquals(R.id.nav_home, vm.uiState.value.selectedTabId)

        vm.selectTab(R.id.navigation_play)
        StubBackend.awaitMain { routes.isNotEmpty() }
        assertEquals(R.id.navigation_play, vm.uiState.value.selectedTabId)
        assertEquals(BottomNavRoute.TabNavigation(R.id.navigation_play, null), routes.single())

        vm.setNavBarVisible(false)
        assertFalse(vm.uiState.value.shouldShowNavBar)
        vm.setNavBarVisible(true)
        assertTrue(vm.uiState.value.shouldShowNavBar)
    }

    @Test
    fun magicReceiptsFollowsTheRemoteCountryListAndAHiddenTabCanNotBeSelected() {
        prefs.save("country_code", "GB")
        val vm = BottomNavBarViewModel(prefs, configManager)
        val routes = mutableListOf<BottomNavRoute>()
        vm.navigationEvents.onEach { routes += it }.launchIn(vm.viewModelScope)
        assertFalse(BottomNavTab.MAGIC_RECEIPTS in vm.uiState.value.visibleTabs)
        assertFalse(prefs.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE"))

        vm.selectTab(R.id.nav_magic_receipts)
        vm.selectTabIfVisible(R.id.nav_magic_receipts)
        StubBackend.awaitMain { false }
        assertTrue(routes.isEmpty())
        assertEquals(R.id.nav_home, vm.uiState.value.selectedTabId)

        // A new remote list takes effect when the tabs are recomputed (each config activation does so).
        remoteConfig.setDefaultsAsync(mapOf("magicReceiptsEnabledCountries" to "[\"gb\",\"US\"]"))
        assertFalse(BottomNavTab.MAGIC_RECEIPTS in vm.uiState.value.visibleTabs)
        vm.updateVisibleTabs()
        assertTrue(BottomNavTab.MAGIC_RECEIPTS in vm.uiState.value.visibleTabs)
        assertTrue(prefs.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE"))
        vm.selectTabIfVisible(R.id.nav_magic_receipts)
        assertEquals(R.id.nav_magic_receipts, vm.uiState.value.selectedTabId)
    }
}
