package com.teltelin.swagbucksmobile.view.home.watch

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.room.Room
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentUserInterstitialBinding
import com.teltelin.swagbucksmobile.databinding.FragmentWatchNovideoBinding
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.repository.model.VideoStatus
import com.teltelin.swagbucksmobile.model.storage.DBConstants
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy watch tab's player and its no-video page. The tab's host (the older home)
 * is not in the first commit: the test's OnFragmentListner keeps what the tab asks it to open,
 * and the test opens that activity with the tab's bundle, as such a host does.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class VideoPlaybackScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun home(): HomeActivity {
        val db = Room.databaseBuilder(backend.app, SBMobileDB::class.java, DBConstants.NAME).allowMainThreadQueries().build()
        val now = System.currentTimeMillis()
        db.channelDao().insert(Channel().apply {
            title = "Health"; content_url = "unused"; device_id = DeviceUtils.DEVICE_ID; update_at = now; videos_updated_at = now
        })
        db.videoDao().insert(Video().apply { guid = "1"; title = "Easy weeknight pasta"; link = "v1"; category = "Health"; duration = "3725" })
        db.videoDao().insert(Video().apply { guid = "2"; title = "Five stretches for the office"; link = "v2"; category = "Health"; duration = "125" })
        db.close()
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("viewer@example.org") }
        backend.prefs.save("user_status_limit", System.currentTimeMillis())
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val home = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** What the tab asked its host to open: the bundle and the tag. */
    private var shown: Pair<Bundle, String>? = null

    private val host = object : OnFragmentListner {
        override fun showActivity(bundle: Bundle?, tag: String?) { shown = bundle!! to tag!! }
        override fun finishActivity() {}
        override fun showFragment(bundle: Bundle?, tag: String?) {}
        override fun popFragment() {}
        override fun getToolbar(): Toolbar? = null
    }

    @Test
    fun aTappedVideoPlaysInThePlayerWhichHandsBackWhenTheChannelEnds() {
        val home = home()
        // no country restriction set on the server
        backend.prefs.setSharedPrefGlobalStringData("video_supported_countries", "")
        // and no ad before the videos: the server allows 0 ad requests
        backend.prefs.setSharedPrefGlobalStringData("max_ad_requests", "0")
        backend.prefs.setSharedPrefGlobalStringData("prerolls_goal", "1")
        val tab = WatchFragment.getInstance(null)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.fragmentListner = host
        // the first channel's videos load as the channels arrive
        val rows = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.videoListView)!!
        StubBackend.awaitMain { (rows.adapter?.itemCount ?: 0) == 2 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        val title = second.findViewById<TextView>(R.id.videoTitleTxt)!!.text.toString()
        second.findViewById<View>(R.id.thumbVideoRowImg)!!.performClick()

        val (bundle, tag) = shown!!
        assertEquals(VideoPlaybackActivity.TAG, tag)
        assertEquals(1, bundle.getInt("index"))
        assertEquals(445, bundle.getInt("reqCode"))
        assertEquals("Health", (bundle.getSerializable("channel") as Channel).title)

        val player = Robolectric.buildActivity(VideoPlaybackActivity::class.java, Intent(backend.app, Class.forName(tag)).putExtras(bundle)).setup().get()
        StubBackend.awaitMain { player.currentVideo != null }
        assertEquals(title, player.currentVideo!!.title)
        // the channel has no video after it: the player hands the tab RESULT_OK (request 445)
        player.next(true)
        StubBackend.awaitMain { player.isFinishing }
        assertTrue(player.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
    }

    @Test
    fun theNoVideoPageShowsTheViewsPerRewardAndNeedsTheNetworkForSwagbucksTv() {
        val home = home()
        // the first visit asks the ad server (at the API origin) for the member's token and views per reward
        AppConstants.IS_TOKEN_API_CALLED = false
        val page = WatchFragmentNoVideo.getInstance(null)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = DataBindingUtil.getBinding<FragmentWatchNovideoBinding>(page.requireView())!!
        StubBackend.awaitMain { binding.initMessage2.text.isNotEmpty() }
        assertEquals(backend.app.getString(R.string.init_screen_message_2, "4"), binding.initMessage2.text.toString())
        assertEquals(4, backend.prefs.getInt(PrefernceConstant.VIEWS_PER_REWARD))

        // no views-per-reward count kept: the other message
        backend.prefs.save(PrefernceConstant.VIEWS_PER_REWARD, 0)
        page.onResume()
        assertEquals(backend.app.getString(R.string.init_screen_message_3), binding.initMessage2.text.toString())

        // Swagbucks TV needs the network: offline, the page says so
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        binding.initGetStartedButton.performClick()
        assertEquals(backend.app.getString(R.string.s_dialog_no_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun betweenVideosTheInterstitialCountsTheVideosLeftThenMovesThePlayerOnOrCloses() {
        home()
        backend.prefs.setSharedPrefGlobalStringData("max_ad_requests", "0")
        val channel = Channel().apply { title = "Health" }
        val player = Robolectric.buildActivity(VideoPlaybackActivity::class.java,
                Intent(backend.app, VideoPlaybackActivity::class.java).putExtra("channel", channel)).setup().get()
        StubBackend.awaitMain { player.currentVideo != null }
        val next = Video().apply { title = "Five stretches for the office"; thumbUrl = "" }
        fun show(status: VideoStatus): FragmentUserInterstitialBinding {
            val screen = UserInterstitialFragment.create(Bundle().apply {
                putSerializable("videoStatus", status); putString("channel", "Health"); putSerializable("nextVideo", next); putInt("index", 1)
            })
            player.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            return DataBindingUtil.getBinding(screen.requireView())!!
        }
        // 7 of 10 videos watched: the meter says how many are left
        val b = show(VideoStatus().apply { to_win = 10; current_count = 7 })
        assertEquals("You're 3 videos away from earning SB.", b.iMCenterMeterLyt.iMCenterMeterBigTitleTextview.text.toString())
        assertEquals(70, b.iMCenterMeterLyt.iMCenterSbMeterProgressbar.progress)
        assertEquals(View.GONE, b.iMCenterSbLytContr.visibility)
        assertEquals(next.title, b.iMBottomBarLytInclude.iMNextVideoTitleTextview.text.toString())
        // the 11 s countdown runs out: the player moves on to the next video
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12))
        assertEquals(next.title, player.currentVideo!!.title)

        // at the daily limit the screen says so, and its close button ends the player
        val limit = show(VideoStatus())
        assertEquals(backend.app.getString(R.string.i_m_daily_limit_reached_head), limit.iMCenterSbLyt.iMCenterSbAltBigTitleTextview.text.toString())
        assertEquals(View.VISIBLE, limit.iMCenterSbLytContr.visibility)
        limit.iMTopBarLytInclude.iMPreviousTextview.performClick()
        assertTrue(player.isFinishing)
    }
}
