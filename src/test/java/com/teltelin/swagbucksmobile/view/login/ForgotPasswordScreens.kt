package com.teltelin.swagbucksmobile.view.login

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 7 in the legacy login: LoginFragment's "forgot password" opens ForgotPasswordStep1 in
 * LoginActivity's container (LoginNavigationController); its email goes to the stand-in server
 * (apm-68 through LoginViewModel) and, when the server knows it, ForgotPasswordStep2 follows,
 * whose button leads back to the login page.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ForgotPasswordScreens {
    private val backend = StubBackend()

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
        runBlocking { backend.signUp("legacy@example.com") }
        backend.prefs.save("token", "")
    }

    @After
    fun tearDown() = backend.stop()

    private fun current(activity: LoginActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Opens the login page and taps "forgot password": step 1 takes the container. */
    private fun openStep1(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(backend.app, LoginActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.txtvw_forget_password)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(activity) is ForgotPasswordStep1)
        return activity
    }

    private fun submit(activity: LoginActivity, email: String) {
        activity.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        activity.findViewById<View>(R.id.btnSubmitForgotPWS)!!.performClick()
    }

    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** A known email records the reset at the server and shows step 2, which leads back to login. */
    @Test
    fun aKnownEmailGetsTheResetMailAndStep2() {
        val activity = openStep1()
        submit(activity, "legacy@example.com")
        StubBackend.awaitMain { current(activity) is ForgotPasswordStep2 }
        assertEquals(1, backend.server.store().passwordResets.size)
        activity.findViewById<View>(R.id.primaryButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(activity) is LoginFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    /**
     * An empty or malformed email is caught on the page without a request; an email the server
     * does not know shows its message and stays on step 1.
     */
    @Test
    fun anEmptyBadOrUnknownEmailStaysOnStep1() {
        val activity = openStep1()
        val error = activity.findViewById<TextView>(R.id.tvErrorEmail)!!
        submit(activity, "")
        assertEquals(activity.getString(R.string.prompt_email_empty), error.text.toString())
        submit(activity, "not-an-email")
        assertEquals(activity.getString(R.string.prompt_invalid_email), error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        submit(activity, "nobody@example.com")
        StubBackend.awaitMain { dialogMessage() != null }
        assertEquals("We could not find an account with that email address.", dialogMessage())
        assertTrue(current(activity) is ForgotPasswordStep1)
        assertEquals(0, backend.server.store().passwordResets.size)
    }
}
