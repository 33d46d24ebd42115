package com.teltelin.swagbucksmobile.view.home.discover

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import android.app.AlertDialog
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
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

/**
 * The older offer detail screen: SbOfferDetailActivity (nothing in the build starts it, so
 * the test starts it directly) loads an offer by its placement id (apm-14) from the stand-in
 * server and starts it through the member's token redirect. Injected by the generated graph.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SbOfferDetailScreens {
    private val backend = StubBackend()
    private lateinit var token: String

    @Before
    fun setUp() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        SplashFragment.loadDomains(backend.prefs)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        token = runBlocking { backend.signUp("detail@example.org") }
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(placementId: String): SbOfferDetailActivity =
        Robolectric.buildActivity(SbOfferDetailActivity::class.java,
            Intent(backend.app, SbOfferDetailActivity::class.java).putExtra("key_offer_placement_id", placementId))
            .setup().get()

    /** The seeded offer is shown (title, payout, its one thing to know) and Continue opens the signed redirect. */
    @Test
    fun anOfferIsShownAndContinueOpensTheTokenRedirect() {
        val activity = open("9001")
        val title = activity.findViewById<TextView>(R.id.sboffer_title)!!
        StubBackend.awaitMain { title.text.isNotEmpty() }
        assertEquals("Sign up for Streamly", title.text.toString())
        assertEquals("300 SB", activity.findViewById<TextView>(R.id.sb_amount_tv)!!.text.toString())
        assertEquals(activity.getString(R.string.top_things_to_know), activity.findViewById<TextView>(R.id.ttk_title)!!.text.toString())
        assertEquals(1, activity.findViewById<android.widget.LinearLayout>(R.id.ttk_container)!!.childCount)

        activity.findViewById<android.view.View>(R.id.sboffer_continue_btn)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        val uri = started.dataString!!
        assertTrue(uri, uri.startsWith(AppConstants.TOKEN_REDIRECT_URL + "&mc=" + token + "&url="))
        // the offer's link, behind the site domain the screen puts in front of it
        val url = Uri.parse(uri).getQueryParameter("url")!!
        assertTrue(url, url.startsWith(Configuration.DOMAIN) && url.endsWith("/offer/start?id=9001&token=$token"))
        assertTrue(uri, Regex("&sig=[0-9a-f]{32}$").containsMatchIn(uri))
    }

    /** An offer the server doesn't know is refused: the invalid-offer notice, whose OK closes the screen. */
    @Test
    fun anUnknownOfferIsRefusedAndOkClosesTheScreen() {
        val activity = open("424242")
        StubBackend.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.invalid_offer), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
