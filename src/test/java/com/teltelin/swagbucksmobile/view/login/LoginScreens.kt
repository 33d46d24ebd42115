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
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The legacy email login: LoginActivity shows LoginFragment, whose sign-in goes through
 * LoginHelper and LoginViewModel to the stand-in server (apm-1). Started directly, as the splash
 * and log-out routes of the build open the entry screen instead.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class LoginScreens {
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

    /** Opens the login with the email handed on (as the sign-up and splash routes do) and signs in. */
    private fun signIn(email: String, password: String): LoginActivity {
        val intent = Intent(backend.app, LoginActivity::class.java).putExtra("email", email)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        activity.findViewById<EditText>(R.id.edtxtPassword)!!.setText(password)
        activity.findViewById<View>(R.id.txtvw_login)!!.performClick()
        return activity
    }

    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The member's email and password sign in: the session is kept and Home opens. */
    @Test
    fun signingInOpensHome() {
        val activity = signIn("legacy@example.com", "secret99")
        StubBackend.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(backend.prefs.getString("token")!!.isNotEmpty())
        assertEquals("legacy@example.com", backend.prefs.getString("email_id"))
        assertTrue(activity.isFinishing)
    }

    /**
     * A wrong password shows the server's message and keeps the login screen; an empty password
     * is caught on the screen before any request.
     */
    @Test
    fun aWrongOrMissingPasswordKeepsTheLoginScreen() {
        val activity = signIn("legacy@example.com", "wrong-one")
        StubBackend.awaitMain { dialogMessage() != null }
        assertEquals("Invalid email address or password.", dialogMessage())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", backend.prefs.getString("token"))

        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<EditText>(R.id.edtxtPassword)!!.setText("")
        activity.findViewById<View>(R.id.txtvw_login)!!.performClick()
        assertEquals(activity.getString(R.string.prompt_passwd_empty),
            activity.findViewById<TextView>(R.id.txtvwPasswordError)!!.text.toString())
    }
}
