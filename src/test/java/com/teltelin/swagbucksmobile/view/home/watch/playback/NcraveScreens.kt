package com.teltelin.swagbucksmobile.view.home.watch.playback

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import com.google.gson.Gson
import com.teltelin.adsdk.ad.AdSource
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentFeedbackBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.AdFillData
import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The nCrave video ad screen passes the traffic check, hands the ads to the ad SDK
 * (MainAdsActivity) and shows the result screens from the SDK's callbacks; a rewarded ad is
 * confirmed through the member's status on the stand-in server before the award shows.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class NcraveScreens {
    private val backend = StubBackend()
    private val base = backend.base.trimEnd('/')
    private val app = SBmobileApplication.getInstance()

    @Before
    fun signedIn() {
        runBlocking { backend.signUp("ncrave@example.org") }
        val prefs = backend.prefs
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            prefs.save(key, base)
        }
        prefs.setSharedPrefGlobalLongData("likeDislikeTimer", 5L)
        prefs.save("cellular_data", true)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = backend.stop()

    private fun ad(json: String) = Gson().fromJson(json, NCraveAdResponse::class.java)

    private fun NcravePlaybackActivity.shown() =
        supportFragmentManager.executePendingTransactions().let { supportFragmentManager.findFragmentById(R.id.container) }

    /** Opens the screen; with no scoring required the traffic check passes and the SDK is launched. */
    private fun openPlayback(): NcravePlaybackActivity {
        val screen = Robolectric.buildActivity(NcravePlaybackActivity::class.java).setup().get()
        assertEquals("com.teltelin.adsdk.ui.activities.MainAdsActivity",
                shadowOf(screen).nextStartedActivity.component!!.className)
        return screen
    }

    @Test
    fun aRewardedAdIsLikedAndTheAwardShowsOnceTheServerConfirmsTheMember() {
        val screen = openPlayback()
        val listener = screen.adListener
        listener.onAdFlowStart()
        listener.onAdStarted(AdSource.TeltelinAd, ad("""{"ads":[{"url":"https://ads.example/1","ac":"true"}],"data":"d1",
            "rewardInfo":{"rewardAmount":"5"},"rewardCompletionInfo":{"rewarded":true,"userTransferStatus":"success"}}"""))
        listener.onAdFinished(AdSource.TeltelinAd, true)
        listener.onAdFlowFinished()

        val feedback = screen.shown() as FeedbackFragment
        assertEquals("d1", backend.prefs.getString("adsData"))
        // the timer runs instead of the continue button; the fill of network 7 is handed on
        assertEquals(android.view.View.GONE, (feedback.binding as FragmentFeedbackBinding).continueBtn.visibility)
        val fills = feedback.requireArguments().getSerializable("TYPE") as ArrayList<*>
        assertEquals(listOf(Triple(7, 1, 0)), fills.map { (it as AdFillData).let { f -> Triple(f.networkID, f.fills, f.unfills) } })

        (feedback.binding as FragmentFeedbackBinding).feedbackLikeButton.performClick()
        assertEquals(ENGAGEMENT.LIKE, screen.userFeedback)
        StubBackend.awaitMain { screen.shown() is EarnedSbFragment }
        assertEquals("5", (screen.shown() as EarnedSbFragment).requireArguments().getString("award_amount"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5", screen.shown()!!.requireView().findViewById<android.widget.TextView>(R.id.sbAmountTv)!!.text.toString())
    }

    /** Without a like/dislike timer setting, the feedback countdown runs its default 3 seconds and then answers. */
    @Test
    fun withoutATimerSettingTheFeedbackCountdownRunsItsDefaultAndEnds() {
        backend.prefs.setSharedPrefGlobalLongData("likeDislikeTimer", 0L)
        val screen = openPlayback()
        val listener = screen.adListener
        listener.onAdFlowStart()
        listener.onAdStarted(AdSource.TeltelinAd, ad("""{"ads":[{"url":"https://ads.example/1","ac":"true"}],"data":"d1",
            "rewardInfo":{"rewardAmount":"5"},"rewardCompletionInfo":{"rewarded":true,"userTransferStatus":"success"}}"""))
        listener.onAdFinished(AdSource.TeltelinAd, true)
        listener.onAdFlowFinished()
        assertTrue(screen.shown() is FeedbackFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        StubBackend.awaitMain { screen.shown() is EarnedSbFragment }
        assertTrue(screen.shown() is EarnedSbFragment)
    }

    @Test
    fun noFillTheDailyLimitAndAnUnrewardedAnswerEachLeadToTheirScreen() {
        val screen = openPlayback()
        val listener = screen.adListener
        // no ad was shown: the no-ads screen with one unfill of network 7
        listener.onAdFlowStart()
        listener.onAdFlowFinished()
        val noAds = screen.shown() as NoAdsFragment
        val unfills = noAds.requireArguments().getSerializable("TYPE") as ArrayList<*>
        assertEquals(1, (unfills.single() as AdFillData).unfills)

        // an ad without reward, timer off: the continue button answers, and a like thanks the member
        listener.onAdFlowStart()
        listener.onAdStarted(AdSource.TeltelinAd, ad("""{"ads":[{"url":"https://ads.example/2","ac":"false"}],
            "rewardInfo":{"rewardAmount":"0"},"rewardCompletionInfo":{"rewarded":false,"userTransferStatus":"success"}}"""))
        listener.onAdFlowFinished()
        val feedback = screen.shown() as FeedbackFragment
        assertEquals(android.view.View.VISIBLE, (feedback.binding as FragmentFeedbackBinding).continueBtn.visibility)
        (feedback.binding as FragmentFeedbackBinding).feedbackLikeButton.performClick()
        assertTrue(screen.shown() is FeedbackThanksFragment)

        // the daily limit wins over feedback
        listener.onAdFlowStart()
        listener.onAdStarted(AdSource.TeltelinAd, ad("""{"ads":[{"url":"https://ads.example/3"}],"hitDailyLimit":true}"""))
        listener.onAdFlowFinished()
        assertTrue(screen.shown() is LimitReachedFragment)
    }

    @Test
    fun theNoAdsScreenSendsItsNoInteractionEngagementAndKeepsTheServersWinnerAnswer() {
        val screen = openPlayback()
        screen.adListener.onAdFlowStart()
        screen.adListener.onAdFlowFinished()
        assertTrue(screen.shown() is NoAdsFragment)

        // the server answers the engagement that the member won
        StubBackend.awaitMain { backend.prefs.getBoolean("isWinner") }
        assertTrue("the server's winner answer was not kept", backend.prefs.getBoolean("isWinner"))
    }

    @Test
    fun theTrafficScoreFromTheServerDecidesWhetherTheAdsStart() {
        backend.prefs.save("scoringRequired", true)
        // the server issues a score key (no check page): the ads start
        val screen = Robolectric.buildActivity(NcravePlaybackActivity::class.java).setup().get()
        StubBackend.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("com.teltelin.adsdk.ui.activities.MainAdsActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        // back from the check page, the key is validated: passed, the ads start again
        screen.onActivityResult(583, Activity.RESULT_OK, null)
        StubBackend.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(true, backend.prefs.getBoolean("traffic_s"))
        // a member the server issued no key to fails the check: warned, and the screen closes
        backend.prefs.save("member_id_key", "999999")
        screen.onActivityResult(583, Activity.RESULT_OK, null)
        StubBackend.awaitMain { ShadowDialog.getLatestDialog() != null }
        assertEquals(false, backend.prefs.getBoolean("traffic_s"))
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(screen.getString(R.string.traffic_error), warning.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTrafficCheckPageOpensInGeneralActivityAndLoadsTheIssuedUrl() {
        backend.prefs.save("traffic_url", "$base/traffic")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GeneralActivity.startForResult(host, Bundle().apply { putString("tag", TrafficWebFragment.TAG) }, 583)
        val started = shadowOf(host).nextStartedActivityForResult
        val general = Robolectric.buildActivity(GeneralActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = general.supportFragmentManager.findFragmentById(R.id.fragment_container) as TrafficWebFragment
        assertEquals("$base/traffic", shadowOf(page.requireView().findViewById<WebView>(R.id.nCrave_WebView)).lastLoadedUrl)
    }
}
