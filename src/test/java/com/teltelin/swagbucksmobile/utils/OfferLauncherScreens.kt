package com.teltelin.swagbucksmobile.utils

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.urbanairship.NotificationHelper
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AnalyticsService
import unnamed.BottomNavBarViewModel

/**
 * A push alert's Visit button with Home open: NotificationHelper hands the push
 * to OfferLauncher, which switches Home's tab in place or opens the offer's detail.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class OfferLauncherScreens {
    private val backend = StubBackend()
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    @After
    fun tearDown() = backend.stop()

    private fun home(signedIn: Boolean = true): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("push@example.org") }
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (!signedIn) backend.prefs.save("token", "")
        // Home's own start (the permission request) is not what the tests look at.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity
    }

    private fun visit(type: String, push: Bundle = Bundle()) =
        NotificationHelper(backend.db, analytics).onClickVisit(null, push, type)

    /** A Tapjoy push opens the discover tab on its Tapjoy page, in the Home that is open. */
    @Test
    fun aTapjoyPushSelectsTheDiscoverTabOnItsTapjoyPage() {
        val activity = home()
        val tabs = ViewModelProvider(activity)[BottomNavBarViewModel::class.java]
        visit("tapjoy")
        StubBackend.awaitMain { tabs.uiState.value.selectedTabId == R.id.navigation_discover_tab }
        assertEquals(R.id.navigation_discover_tab, tabs.uiState.value.selectedTabId)
        assertEquals("1", activity.navController.currentBackStackEntry!!.arguments!!.getString("selectedTab"))
        assertTrue("Discover_tab_push" in events)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** An offer push opens Home on the offer's detail, with the push's id as the placement. */
    @Test
    fun anOfferPushOpensTheOfferDetail() {
        val activity = home()
        visit("OFFER", bundleOf("id" to "42"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals(R.id.commonOfferDetailFragment, started.getIntExtra("NAVIGATE_NAVCONTROLLER_FRAGMENT", 0))
        assertEquals("42", started.getStringExtra("key_offer_placement_id"))
        assertTrue("Discover_select_push" in events)
    }

    /** Without a session the push opens nothing. */
    @Test
    fun aPushIsIgnoredWithoutASession() {
        val activity = home(signedIn = false)
        visit("OFFER", bundleOf("id" to "42"))
        visit("SWAGCODEPLAINTEXT")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(events.none { it.endsWith("_push") })
    }
}
