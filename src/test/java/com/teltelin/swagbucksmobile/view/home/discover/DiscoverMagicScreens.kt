package com.teltelin.swagbucksmobile.view.home.discover

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentHomeMagicReceiptBinding
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.BaseFragment
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.magic.HomeMagicReceiptsFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The older home Magic Receipts card (HomeMagicReceiptsFragment: apm-80 list, apm-83 add),
 * and the AdGem partner wall through its first-commit row adapter, each hosted in Home as its
 * parent would host it, against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class DiscoverMagicScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun home(online: Boolean): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("magic@example.org") }
        setOnline(online)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun setOnline(online: Boolean) {
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun <T : Fragment> HomeActivity.show(tab: T): T {
        supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.setMenuVisibility(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return tab
    }

    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return getChildAt(i)
    }

    private fun magicCard(activity: HomeActivity): FragmentHomeMagicReceiptBinding {
        val binding = (activity.show(HomeMagicReceiptsFragment()) as BaseFragment).binding as FragmentHomeMagicReceiptBinding
        StubBackend.awaitMain { binding.progressBar.visibility == View.GONE }
        return binding
    }

    @Test
    fun theMagicCardListsInStoreOffersAndAddsOneToTheMembersList() {
        val activity = home(online = true)
        val card = magicCard(activity)
        assertEquals(View.VISIBLE, card.idLlRootMagic.visibility)
        assertEquals(2, card.idMagicList.adapter!!.itemCount)
        val row = card.idMagicList.row(0)
        assertEquals("Any brand of coffee", row.findViewById<TextView>(R.id.id_tv_dr)!!.text.toString())
        assertEquals("Exp. 2027-12-31", row.findViewById<TextView>(R.id.expired_tv)!!.text.toString())
        val add = row.findViewById<TextView>(R.id.add_to_list_btn)!!
        assertEquals(activity.getString(R.string.add_to_list), add.text.toString())

        add.performClick()
        val addedText = activity.getString(R.string.added_text)
        StubBackend.awaitMain { card.idMagicList.row(0).findViewById<TextView>(R.id.add_to_list_btn)!!.text.toString() == addedText }

        // A new card asks the server again: the offer is on the member's list now.
        val again = magicCard(activity)
        val added = again.idMagicList.row(0).findViewById<TextView>(R.id.add_to_list_btn)!!
        assertEquals(addedText, added.text.toString())
    }

    /** The tap's fade switches the button to "added"; when the add request fails, "add to list" is back. */
    @Test
    fun aFailedAddPutsTheOffersAddButtonBack() {
        val activity = home(online = true)
        val card = magicCard(activity)
        val add = card.idMagicList.row(0).findViewById<TextView>(R.id.add_to_list_btn)!!
        val addText = activity.getString(R.string.add_to_list)
        backend.server.stop()
        add.performClick()
        // the request fails at once, while the fade runs; the fade then ends
        val loader = ShadowDialog.getLatestDialog()
        StubBackend.awaitMain { !loader.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(addText, card.idMagicList.row(0).findViewById<TextView>(R.id.add_to_list_btn)!!.text.toString())
    }

    /** Offline the list is hidden and nothing is asked; a refused session hides the whole card. */
    @Test
    fun theMagicCardHidesItselfOfflineAndForARefusedSession() {
        val activity = home(online = false)
        val offline = (activity.show(HomeMagicReceiptsFragment()) as BaseFragment).binding as FragmentHomeMagicReceiptBinding
        assertEquals(View.GONE, offline.idMagicList.visibility)

        setOnline(true)
        backend.prefs.save("token", "expired")
        val refused = magicCard(activity)
        assertEquals(View.GONE, refused.idLlRootMagic.visibility)
    }

    /**
     * The AdGem wall's request goes to AdGem's own host, which no setting points here: the tab
     * gets the stand-in server's campaigns body through its own result handler.
     */
    @Test
    fun theAdGemWallListsCampaignsAndOpensOneWithTheMembersPlayerId() {
        val activity = home(online = true)
        val tab = activity.show(AdGemFragment())
        val body = java.net.URL(backend.base.trimEnd('/') + "/v1/all/campaigns").readText()
        tab.onOffersUpdated(Resource.success(body))
        shadowOf(Looper.getMainLooper()).idle()
        val list = ((tab as BaseFragment).binding as FragmentSwagbucksPrivonorBinding).discoverPrivonorListview
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals("Sign up for Streamly", row.findViewById<TextView>(R.id.row_discover_title_tv)!!.text.toString())
        assertEquals("300 SB", row.findViewById<TextView>(R.id.row_discover_sb_tv)!!.text.toString())

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        row.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(backend.prefs.getString("member_id_key"), started.data!!.getQueryParameter("playerid"))
    }
}
