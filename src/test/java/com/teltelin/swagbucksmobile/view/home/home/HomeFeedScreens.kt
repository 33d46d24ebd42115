package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentHomeBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The legacy home tab, HomeFragment: the Swago card from apm-111 and, once that answer is
 * in, either the onboarding card (a member of fewer than four days) or the daily goal card. The
 * build's nav_home is the newer NewHomeFragment, so nothing starts HomeFragment and the test hosts
 * it in HomeActivity.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeFeedScreens {
    private val backend = StubBackend()

    @Before
    fun setUp() {
        PrefernceConstant.SWAGO_DISMIS = false
    }

    @After
    fun tearDown() = backend.stop()

    private fun home(registered: String, online: Boolean = true): Pair<HomeActivity, HomeFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("home@example.org") }
        backend.prefs.save("country_code", "FR")
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        // HomeActivity stores the member's registration date from the user status (apm-3); the
        // test then sets the date it needs, in the form the home tab reads.
        StubBackend.awaitMain { backend.prefs.getString("regesteredDate")!!.isNotEmpty() }
        backend.prefs.save("regesteredDate", registered)
        if (!online) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun HomeFragment.views() = binding as FragmentHomeBinding

    /**
     * A member of long standing sees the running Swago game's join card (and the one-time
     * Swago offer), the daily goal card and the shop card; the card's button opens Swago.
     */
    @Test
    fun theHomeTabShowsSwagoDailyGoalAndShop() {
        val (activity, fragment) = home("01/01/2020")
        val card = fragment.views().swagoContainer
        StubBackend.awaitMain { card.root.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.join_swago_title), card.swagoTitle.text.toString())
        assertEquals(activity.getString(R.string.join_swago_btn), card.idBtnPreRegister.text.toString())
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        assertTrue(PrefernceConstant.SWAGO_DISMIS)

        StubBackend.awaitMain { fragment.childFragmentManager.findFragmentById(R.id.dailyPollContainer) != null }
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.dailyPollContainer) is DailyGoalAndStreakFragment)
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.shopContainer) is HomeShopFragment)
        assertEquals(View.GONE, fragment.views().homeContentView.visibility)

        card.idBtnPreRegister.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SwagoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A member registered today gets the onboarding card instead of the daily goal. */
    @Test
    fun aNewMemberGetsTheOnboardingCard() {
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        val (activity, fragment) = home(today)
        val views = fragment.views()
        StubBackend.awaitMain { views.getStartedButton.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.keep_going), views.getStartedButton.text.toString())
        assertEquals(View.VISIBLE, views.homeContentView.visibility)
        assertEquals(View.GONE, views.dailyPollContainer.visibility)
        assertNull(fragment.childFragmentManager.findFragmentById(R.id.dailyPollContainer))
    }

    /** Offline, only the no-network text shows and no card is added. */
    @Test
    fun offlineShowsOnlyTheNoNetworkText() {
        val (_, fragment) = home("01/01/2020", online = false)
        val views = fragment.views()
        assertEquals(View.VISIBLE, views.noViewTv.visibility)
        for (v in listOf(views.dailyPollContainer, views.discoverContainer, views.shopContainer,
                views.onBoardContainer, views.magicReceiptContainer)) assertEquals(View.GONE, v.visibility)
        assertNull(fragment.childFragmentManager.findFragmentById(R.id.shopContainer))
    }
}
