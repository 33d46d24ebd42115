package com.teltelin.swagbucksmobile.view.home.discover

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentSponserPayBinding
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.view.BaseFragment
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The partner walls that nothing in the build opens (their pager, the legacy discover tab,
 * stays out): each is hosted in Home as its tab would be and made visible as the pager does,
 * against the stand-in server, through the app's API origin setting.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class OfferWallsScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun home(online: Boolean): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("walls@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        DeviceUtils.ADVERTISER_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Adds the tab beside the nav host and makes it visible; its load starts a second later. */
    private fun <T : Fragment> HomeActivity.showTab(tab: T): T {
        supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.setMenuVisibility(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return tab
    }

    @Test
    fun theSponsoredOfferTabListsTheSignedFeedAndOpensAnOffer() {
        val activity = home(online = true)
        val tab = activity.showTab(SponsorPayFragment())
        val binding = (tab as BaseFragment).binding as FragmentSponserPayBinding
        val list = binding.discoverTab2OfferListview
        StubBackend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val row = list.getChildAt(0)
        assertEquals("Sign up for Streamly", row.findViewById<TextView>(R.id.row_discover_title_tv)!!.text.toString())
        assertEquals("300 SB", row.findViewById<TextView>(R.id.row_discover_sb_tv)!!.text.toString())
        assertEquals(View.GONE, binding.noOfferTv.visibility)

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        row.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("/offer/start?id=9001&uid=" + backend.prefs.getString("member_id_key"), started.dataString)
    }

    /** Offline nothing is asked; a member the feed refuses (unknown uid) gets the "no offers" text. */
    @Test
    fun theSponsoredOfferTabSaysOfflineAndNoOffersForARefusedMember() {
        val activity = home(online = false)
        val offline = activity.showTab(SponsorPayFragment())
        val offlineBinding = (offline as BaseFragment).binding as FragmentSponserPayBinding
        assertEquals(activity.getString(R.string.msg_network_unavailable), offlineBinding.noOfferTv.text.toString())

        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        backend.prefs.save("member_id_key", "999999")
        val refused = activity.showTab(SponsorPayFragment())
        val binding = (refused as BaseFragment).binding as FragmentSponserPayBinding
        StubBackend.awaitMain { binding.noOfferTv.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_offers_found), binding.noOfferTv.text.toString())
        assertEquals(0, binding.discoverTab2OfferListview.adapter!!.itemCount)
    }

    /** The AdGem tab lists the campaigns (api.adgem.com, sent to the stand-in by the app's base-URL setting); a tap opens one for the member. */
    @Test
    fun theAdGemTabListsTheCampaignsAndOpensOneForTheMember() {
        val activity = home(online = true)
        val binding = (activity.showTab(AdGemFragment()) as BaseFragment).binding as FragmentSwagbucksPrivonorBinding
        val list = binding.discoverPrivonorListview
        StubBackend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val row = list.getChildAt(1)
        assertEquals("Tile Match Quest", row.findViewById<TextView>(R.id.row_discover_title_tv)!!.text.toString())
        assertEquals("1200 SB", row.findViewById<TextView>(R.id.row_discover_sb_tv)!!.text.toString())

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        row.findViewById<View>(R.id.row_discover_offers_parent_lyt)!!.performClick()
        assertEquals("/offer/start?id=9002&playerid=" + backend.prefs.getString("member_id_key"), shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The reward tab offline: the refresh stops and the member is told there is no network. */
    @Test
    fun theRewardTabOfflineSaysThereIsNoNetwork() {
        val activity = home(online = false)
        val tab = activity.showTab(PrivoNorRewardFragment())
        val binding = (tab as BaseFragment).binding as FragmentSwagbucksPrivonorBinding
        assertEquals(activity.getString(R.string.msg_network_unavailable), binding.listviewEmptyViewDiscover.text.toString())
        assertTrue(!binding.swiperefresh.isRefreshing)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
    }
}
