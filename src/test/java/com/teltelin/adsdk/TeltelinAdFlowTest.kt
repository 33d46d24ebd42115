package com.teltelin.adsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.teltelin.adsdk.ad.AdSource
import com.teltelin.adsdk.ad.BaseAd
import com.teltelin.adsdk.ad.TeltelinAdConfig
import com.teltelin.adsdk.ad.ncrave.TeltelinAd
import com.teltelin.adsdk.repository.ncrave.NCraveAdRepository
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse
import com.teltelin.adsdk.storage.AdPreferences
import com.teltelin.adsdk.ui.activities.MainAdsActivity
import com.teltelin.adsdk.ui.activities.TeltelinAdsActivity
import com.teltelin.adsdk.vo.NCraveAd
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.LinkedList

/**
 * The ad SDK's screens as the video-ads screen drives them: TeltelinAdUtils.init and
 * launch open MainAdsActivity, which gets a token and an ad from the ad server (a local stand-in
 * here) and shows the ad in TeltelinAdsActivity; the host hears the flow through its listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeltelinAdFlowTest {
    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    private var adsBody = """{"ads":[{"url":"https://ads.example/ad","time":5,"ac":"true"}],"data":"next-data","hitDailyLimit":false}"""

    private val listener = object : TeltelinAdManager.AdListener {
        override fun onAdFlowStart() { events += "start" }
        override fun onAdRequested(adSource: AdSource) { events += "requested" }
        override fun onAdStarted(adSource: AdSource, ad: NCraveAdResponse?) { events += "started" }
        override fun onAdNotFound(adSource: AdSource, message: String, ad: NCraveAdResponse?) { events += "notFound" }
        override fun onAdFinished(adSource: AdSource, completed: Boolean) { events += "finished:$completed" }
        override fun onAdFlowFinished() { events += "flowFinished" }
    }

    init {
        // the SDK keeps one repository (and the first app's stored token) per process: a new one per test
        NCraveAdRepository::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/token" -> MockResponse().setBody("""{"token":"ad-token","viewsPerReward":3}""")
                "/ads" -> MockResponse().setBody(adsBody)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Configures and launches the flow as NcravePlaybackActivity.setupAds does; returns the ad screen. */
    private fun launch(adCount: Int = 1): MainAdsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val queue = LinkedList<BaseAd>()
        repeat(adCount) { queue.add(TeltelinAd("placement", "api-key").apply { setTestUrl(server.url("/").toString()) }) }
        val config = TeltelinAdConfig.Builder().setAdsQueue(queue).setMemberId("m-1").setData("first-data")
            .setPageLoadTimeout(5).setEnablePauseButton(true).build()
        TeltelinAdUtils.init(RuntimeEnvironment.getApplication(), config)
        TeltelinAdUtils.launch(host, listener, "#FDD000")
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(MainAdsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainAdsActivity::class.java, intent).setup().get()
    }

    @Test
    fun anAdIsFetchedShownAndItsCompletionEndsTheFlow() {
        val main = launch()
        await { shadowOf(main).peekNextStartedActivity() != null }
        val adIntent = shadowOf(main).nextStartedActivity
        assertEquals(TeltelinAdsActivity::class.java.name, adIntent.component!!.className)
        val shown = adIntent.getSerializableExtra(TeltelinAdsActivity.KEY_AD) as NCraveAd
        assertEquals("https://ads.example/ad", shown.url)
        assertEquals(5, shown.pageLoadTime) // the config's page load timeout
        assertEquals(listOf("start", "requested", "started"), events)
        // the token and the ad's data are kept for the next request
        val prefs = AdPreferences.create(RuntimeEnvironment.getApplication())
        assertEquals("ad-token", prefs.get("ncrave_token"))
        assertEquals("next-data", prefs.get("ads_data"))

        val adScreen = Robolectric.buildActivity(TeltelinAdsActivity::class.java, adIntent).setup().get()
        assertEquals(View.VISIBLE, adScreen.findViewById<View>(R.id.play_pause_btn)!!.visibility)
        // the ad's own timers (threads of their own) complete it: its 5 s countdown starts when the
        // page load timeout (5 s) is over, and its end is posted to the main thread
        await { adScreen.isFinishing }
        assertTrue(adScreen.isFinishing)
        shadowOf(main).receiveResult(adIntent, shadowOf(adScreen).resultCode, shadowOf(adScreen).resultIntent)
        assertEquals(listOf("start", "requested", "started", "finished:true", "flowFinished"), events)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theDailyLimitShowsNoAdAndEndsTheFlow() {
        adsBody = """{"ads":[],"data":"","hitDailyLimit":true}"""
        val main = launch()
        await { main.isFinishing }
        assertTrue(main.isFinishing)
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
        assertEquals(listOf("start", "requested", "started", "notFound", "flowFinished"), events)
        // an empty data answer keeps the data stored before
        assertEquals("first-data", AdPreferences.create(RuntimeEnvironment.getApplication()).get("ads_data"))
    }

    @Test
    fun aFailedTokenEndsTheFlowWithoutAnAd() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        val main = launch()
        await { main.isFinishing }
        assertTrue(main.isFinishing)
        assertNotNull(events.firstOrNull())
        assertEquals(listOf("start", "requested", "notFound", "flowFinished"), events)
    }

    @Test
    fun theNextAdAfterOneWithoutAdsIsShownOnce() {
        var adAnswers = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/token" -> MockResponse().setBody("""{"token":"ad-token","viewsPerReward":3}""")
                "/ads" -> MockResponse().setBody(if (adAnswers++ == 0) """{"ads":[],"data":"second-data"}""" else adsBody)
                else -> MockResponse().setResponseCode(404)
            }
        }
        val main = launch(adCount = 2)
        await { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(TeltelinAdsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
        assertEquals(listOf("start", "requested", "notFound", "requested", "started"), events)
    }

    @Test
    fun theAdScreenWithoutAnAdEndsAsNotCompleted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TeltelinAdsActivity::class.java)
        val adScreen = Robolectric.buildActivity(TeltelinAdsActivity::class.java, intent).setup().get()
        assertTrue(adScreen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adScreen).resultCode)
    }
}
