package com.teltelin.swagbucksmobile.view.home.discover

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse
import com.teltelin.swagbucksmobile.utils.OfferChannelConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.adapter.DiscoverOfferPagerAdapter
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.teltelin.modules.shared.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The older discover pages: the partner channels of OtherDiscoverFragment and the offer
 * wall paged one DiscoverOfferFragment per offer, hosted in Home against the stand-in backend.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class OlderDiscoverScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun host(online: Boolean): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("older-discover@example.org") }
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        setOnline(online)
        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        return activity
    }

    private fun setOnline(online: Boolean) {
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theOtherPageListsThePartnerChannelsAndATapOpensOne() {
        val activity = host(online = true)
        val page = OtherDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.sb2_fragment_discover_offer_listview)!!
        list.layOut()
        assertEquals(2, list.adapter!!.itemCount)
        val revU = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(activity.getString(R.string.lbl_rev_u_msg), revU.text.toString())

        revU.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, started.component!!.className)
        assertEquals(OfferChannelConstant.REVU_URL, started.getStringExtra(AppConstants.KEY_URL))
    }

    @Test
    fun theOfferPagerShowsTheWallAndOpensAnOfferOnlyOnline() {
        val activity = host(online = false)
        val discover = ViewModelProvider(activity)[DiscoverViewModel::class.java]
        discover.getDiscoverOffers(1, 20, true)
        StubBackend.awaitMain { discover.offerwallFlow.value?.status == Status.SUCCESS }
        // the wall's offers (apm-13) in the older model's form, converted as the app converts them
        val offers = Gson().fromJson(Gson().toJsonTree(discover.offerwallFlow.value!!.data!!.offers), Array<OfferResponse.OffersBean>::class.java).toList()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.addContentView(pager, android.view.ViewGroup.LayoutParams(-1, -1))
        val adapter = DiscoverOfferPagerAdapter(activity.supportFragmentManager)
        adapter.setOffersData(offers)
        pager.adapter = adapter
        pager.layOut()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(offers.size, adapter.count)
        val first = activity.supportFragmentManager.fragments.filterIsInstance<DiscoverOfferFragment>().first { it.arguments!!.getInt("pos") == 0 }
        val view = first.requireView()
        assertEquals(offers[0].header, view.findViewById<TextView>(R.id.sb2_row_offer_main_title_textview)!!.text.toString())

        // offline, a tap only shows the no-network message
        view.findViewById<View>(R.id.sb2_row_offer_parent_lyt)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        setOnline(true)
        view.findViewById<View>(R.id.sb2_row_offer_parent_lyt)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SbOfferDetailActivity::class.java.name, started.component!!.className)
        assertEquals(offers[0].placementID.toString(), started.getStringExtra("key_offer_placement_id"))
    }

    @Test
    fun anOfferPageRebuiltFromParcelledArgumentsStillShowsItsOffer() {
        val activity = host(online = true)
        val discover = ViewModelProvider(activity)[DiscoverViewModel::class.java]
        discover.getDiscoverOffers(1, 20, true)
        StubBackend.awaitMain { discover.offerwallFlow.value?.status == Status.SUCCESS }
        val offer = Gson().fromJson(Gson().toJsonTree(discover.offerwallFlow.value!!.data!!.offers), Array<OfferResponse.OffersBean>::class.java).first()

        // the page's arguments as Android keeps them across a recreation: through a parcel
        val parcel = Parcel.obtain()
        parcel.writeBundle(DiscoverOfferFragment.newInstance(offer, 0).requireArguments())
        parcel.setDataPosition(0)
        val page = DiscoverOfferFragment().apply { arguments = parcel.readBundle(DiscoverOfferFragment::class.java.classLoader) }
        parcel.recycle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val view = page.requireView()
        assertEquals(offer.header, view.findViewById<TextView>(R.id.sb2_row_offer_main_title_textview)!!.text.toString())
        assertEquals(offer.subHeader, view.findViewById<TextView>(R.id.sb2_row_offer_main_desc_textview)!!.text.toString())
        view.findViewById<View>(R.id.sb2_row_offer_parent_lyt)!!.performClick()
        assertEquals(offer.placementID.toString(), shadowOf(activity).nextStartedActivity.getStringExtra("key_offer_placement_id"))
    }

    @Test
    fun anOfferWallPageWrittenToABundleAndReadBackKeepsItsCountsAndOffers() {
        val discover = ViewModelProvider(host(online = true))[DiscoverViewModel::class.java]
        discover.getDiscoverOffers(1, 20, true)
        StubBackend.awaitMain { discover.offerwallFlow.value?.status == Status.SUCCESS }
        val page = Gson().fromJson(Gson().toJsonTree(discover.offerwallFlow.value!!.data!!), OfferResponse::class.java)

        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("offer_wall", page) })
        parcel.setDataPosition(0)
        val back = parcel.readBundle(OfferResponse::class.java.classLoader)!!.getParcelable<OfferResponse>("offer_wall")!!
        parcel.recycle()

        assertEquals(page.totalCount, back.totalCount)
        assertEquals(page.responseCode, back.responseCode)
        assertEquals(page.offers!!.map { it.placementID }, back.offers?.map { it.placementID })
    }
}
