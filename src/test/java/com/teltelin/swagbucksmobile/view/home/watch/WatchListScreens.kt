package com.teltelin.swagbucksmobile.view.home.watch

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.room.Room
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentWatchBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.storage.DBConstants
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy watch tab: nothing in the build opens WatchFragment (its tab helper waits in
 * pending/), so it is hosted in Home as its tab would be. Channels and their videos come from the
 * app's database while fresh; the favourites go to the stand-in server (apm-62/63) through the
 * app's API origin setting.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class WatchListScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun watchTab(online: Boolean, favourites: List<String> = emptyList()): WatchFragment {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("watcher@example.org") }
        // what apm-63 left on the server
        backend.server.store().byEmail("watcher@example.org").favVideos.addAll(favourites)
        // the member's status is fresh: the tab shows its meter at once
        backend.prefs.save("user_status_limit", System.currentTimeMillis())
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val home = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = WatchFragment.getInstance(null)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /** A fresh channel with two videos in the app's own database (what the feeds left there). */
    private fun db() = Room.databaseBuilder(backend.app, SBMobileDB::class.java, DBConstants.NAME).allowMainThreadQueries().build()

    private fun storeChannel() {
        val db = db()
        val now = System.currentTimeMillis()
        db.channelDao().insert(Channel().apply {
            title = "Health"; content_url = "unused"; device_id = DeviceUtils.DEVICE_ID
            update_at = now; videos_updated_at = now
        })
        db.videoDao().insert(Video().apply { guid = "2"; title = "Five stretches for the office"; link = "v2"; category = "Health"; duration = "125" })
        db.videoDao().insert(Video().apply { guid = "1"; title = "Easy weeknight pasta"; link = "v1"; category = "Health"; duration = "3725" })
        db.close()
    }

    @Test
    fun aMemberPicksAChannelAndFavouritesAVideo() {
        backend.prefs.save("key_to_win", 5)
        backend.prefs.save("key_current_count", 2)
        storeChannel()
        val tab = watchTab(online = true)
        assertEquals("Watch 3 more videos to earn SB", tab.binding().profileSBCountMsgTxt.text.toString())
        StubBackend.awaitMain { tab.list.isNotEmpty() && tab.binding().progressLoaderLayout.visibility == View.GONE }
        assertEquals("Health", tab.binding().selectCategoryTxt.text.toString())

        // the channel picked in the list: its videos, as rows with their length
        tab.onClickView(null, 0)
        val rows = tab.binding().videoListView
        StubBackend.awaitMain { (rows.adapter?.itemCount ?: 0) == 2 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val row = (0 until 2).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.videoTitleTxt)!!.text == "Five stretches for the office" }
        assertEquals("2:05", row.findViewById<TextView>(R.id.videoDurationTxt)!!.text.toString())

        // the heart: apm-63 keeps it on the server, the row and the database mark it, and a
        // Favorites channel comes first in the picker
        row.findViewById<View>(R.id.FabVideoImg)!!.performClick()
        StubBackend.awaitMain { tab.list.first().title == "Favorites" }
        // the list now also loads its first channel as it arrives: the row is saved after that load
        StubBackend.awaitMain { db().run { videoDao().getVideo("v2")!!.isFavorite.also { close() } } }
        assertTrue(db().run { videoDao().getVideo("v2")!!.isFavorite.also { close() } })
        assertEquals(listOf("Favorites", "Health"), tab.list.map { it.title })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun offlineThePickerRefusesAndAtTheDailyLimitTheMeterIsFull() {
        storeChannel()
        val tab = watchTab(online = false)
        // no videos left to earn on today
        assertEquals("You have reached daily max limit", tab.binding().profileSBCountMsgTxt.text.toString())
        assertEquals(100, tab.binding().profileSBMeterProgress.progress)
        StubBackend.awaitMain { tab.list.isNotEmpty() }

        tab.binding().selectCategoryTxt.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(backend.app.getString(R.string.network_connection_error), shadowOf(alert).message.toString())
    }

    @Test
    fun aFavouriteFoundOnlyInTheLastChannelOfTheSweepPutsTheFavoritesChannelFirst() {
        val now = System.currentTimeMillis()
        db().run {
            channelDao().insert(Channel().apply { title = "Food"; content_url = "unused"; device_id = DeviceUtils.DEVICE_ID; update_at = now; videos_updated_at = now })
            videoDao().insert(Video().apply { guid = "3"; title = "Knife skills"; link = "v3"; category = "Food"; duration = "60" })
            close()
        }
        storeChannel()
        // the sweep reads Food, then Health, whose video 2 the member keeps as a favourite (apm-62)
        val tab = watchTab(online = true, favourites = listOf("2"))
        StubBackend.awaitMain { tab.binding().videoListView.adapter != null }
        assertEquals(listOf("Favorites", "Food", "Health"), tab.list.map { it.title })
    }

    @Test
    fun theSharingProgressDialogIsDismissedWhenSharingEnds() {
        storeChannel()
        val tab = watchTab(online = true)
        StubBackend.awaitMain { tab.list.isNotEmpty() && tab.binding().progressLoaderLayout.visibility == View.GONE }
        tab.sharingInProgress(true)
        val sharing = ShadowDialog.getLatestDialog()
        assertEquals(backend.app.getString(R.string.progress_sharing), sharing.findViewById<TextView>(R.id.progress_dialog_message_tv)!!.text.toString())
        // the share's callback reports its end (SocialFragment.onShared calls sharingInProgress(false))
        tab.onShared("Facebook", true, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the sharing progress dialog is still showing", sharing.isShowing)
    }

    private fun WatchFragment.binding() = DataBindingUtil.getBinding<FragmentWatchBinding>(requireView())!!
}
