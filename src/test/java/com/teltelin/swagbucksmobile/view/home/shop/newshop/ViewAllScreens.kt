package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.core.networking.model.response.NetworkMerchantListResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The older "view all" store screens. Nothing in the build starts them (their starters are
 * older shop screens), so they are started directly with the extras their code reads, signed in
 * against the stand-in server (three stores: Bright Electronics, Corner Books, Trail Outfitters).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ViewAllScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun signIn(): String {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val token = runBlocking { backend.signUp("viewall@example.org") }
        runBlocking { backend.store.save("token", token) }
        val cm = SBmobileApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return token
    }

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(SBmobileApplication.instance, cls)
        for ((k, v) in extras) intent.putExtra(k, v)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 6000)
        return list
    }

    /** ViewAllActivity: the popular stores (apm-74) are counted in the heading and listed in the server's order. */
    @Test
    fun thePopularStoresAreListedFromTheServer() {
        signIn()
        val screen = start(ViewAllActivity::class.java, "shopType" to "popular", "title" to "Popular")
        val list = screen.findViewById<RecyclerView>(R.id.allRv)!!
        StubBackend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("3 Popular stores", screen.findViewById<TextView>(R.id.tv_all)!!.text.toString())
        laidOut(list)
        // by name: Bright Electronics, Corner Books, Trail Outfitters, each with its cash back
        val cashBack = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rowMerchantSbTV)!!.text.toString() }
        assertEquals(listOf("1.5% Cash Back", "5% Cash Back", "3.5% Cash Back"), cashBack)
    }

    /** ViewAllActivity: a list the server refuses (status 400) shows the server's message and no list. */
    @Test
    fun aRefusedListShowsTheServersMessage() {
        signIn()
        backend.prefs.save("token", "expired")
        val screen = start(ViewAllActivity::class.java, "shopType" to "recommended", "title" to "Recommended")
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Not Logged In", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(screen.findViewById<RecyclerView>(R.id.allRv)!!.adapter)
    }

    /**
     * ViewAllStoresActivity: the stores under their letters with the side index; the heart adds a
     * store to the favourites (apm-43) and a second tap removes it (apm-44), on the server and in
     * the ids kept on the device, and the caller is told favourites changed.
     */
    @Test
    fun aStoreIsAddedToAndRemovedFromTheFavourites() {
        val token = signIn()
        val screen = start(ViewAllStoresActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.merchant_recycler)!!
        StubBackend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // B, Bright Electronics, C, Corner Books, T, Trail Outfitters
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(listOf("#", "B", "C", "T"), screen.mapIndex.keys.toList())

        fun tapHeartOfCornerBooks() {
            val row = laidOut(list).findViewHolderForAdapterPosition(3) as unnamed.StoreListAdapter.StoreViewHolder
            assertEquals("Corner Books", row.binding.rowMerchantTitleTV.text.toString())
            row.binding.rowMerchantHeartClickArea.performClick()
        }
        fun favouriteOnServer() = runBlocking {
            (backend.dataSource.getMerchantList(token, "favorites") as Resource.Success<NetworkMerchantListResponse>)
                .data.merchantResponses!!.any { it.merchantID == "201" && it.isFavorite }
        }

        tapHeartOfCornerBooks()
        StubBackend.awaitMain { backend.prefs.getString("favMerchantIds") == "201" }
        assertEquals("201", backend.prefs.getString("favMerchantIds"))
        assertTrue(favouriteOnServer())
        assertEquals(ViewAllStoresFragment.RESULT_CODE, shadowOf(screen).resultCode)

        tapHeartOfCornerBooks()
        StubBackend.awaitMain { backend.prefs.getString("favMerchantIds") == "" }
        assertEquals("", backend.prefs.getString("favMerchantIds"))
        assertFalse(favouriteOnServer())
    }
}
