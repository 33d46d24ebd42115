package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/**
 * The older home screens through the app's graph. Nothing in the build starts
 * them (their starters are legacy code that stays out), so each is started directly.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class LegacyHomeScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * The older About screen lists the policy pages; a row opens its page in the in-app
     * web view (the terms in the plain toolbar, the accessibility statement in the black one), and
     * the up arrow closes the screen.
     */
    @Test
    fun aboutActivityOpensEachPolicyPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(about.getString(R.string.lbl_about), about.supportActionBar!!.title)
        assertTrue(about.findViewById<TextView>(R.id.rowSwagbucksVersionTv)!!.text.toString().endsWith(" v5.9.3"))

        about.findViewById<TextView>(R.id.termsUseTv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms: Intent = shadowOf(about).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, terms.component!!.className)
        assertEquals("https://www.company.example/terms-of-use/", terms.getStringExtra("inapp-webview-url"))
        assertEquals(about.getString(R.string.label_termsofuse), terms.getStringExtra("inapp-webview-title"))
        assertEquals(false, terms.getBooleanExtra("inapp-webview-source", true))

        about.findViewById<TextView>(R.id.accessibilityTv)!!.performClick()
        val access: Intent = shadowOf(about).nextStartedActivity
        assertEquals("http://www.company.example/accessibility-statement", access.getStringExtra("inapp-webview-url"))
        assertEquals(true, access.getBooleanExtra("inapp-webview-source", false))

        about.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(about.isFinishing)
    }
}
