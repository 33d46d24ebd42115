package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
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

/**
 * A promo shown over the app in CapacitorOverlayActivity (started by its `start`), inside
 * the member's session redirect; the toolbar's button closes it, and one without an address
 * closes at once. Injected by the generated graph.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class CapacitorOverlayScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPromoOpensInTheOverlayAndItsToolbarClosesIt() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        SplashFragment.loadDomains(backend.prefs)
        runBlocking { backend.signUp("promo@example.org") }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        CapacitorOverlayActivity.start(host, "$base/promo/spring")
        val intent = shadowOf(host).nextStartedActivity
        val overlay = Robolectric.buildActivity(CapacitorOverlayActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = shadowOf(overlay.findViewById<CapacitorWebView>(R.id.capacitorWebView)!!.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
        assertEquals("$base/promo/spring", Uri.parse(loaded).getQueryParameter("url")!!.substringBefore("?"))

        val toolbar = overlay.findViewById<Toolbar>(R.id.toolbar)!!
        (toolbar.getChildAt(0)).performClick()
        assertTrue(overlay.isFinishing)

        // a promo without an address closes the overlay at once
        CapacitorOverlayActivity.start(host, "")
        assertTrue(Robolectric.buildActivity(CapacitorOverlayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().isFinishing)
    }
}
