package com.teltelin.swagbucksmobile.view.login

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.welcome.LandingActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The legacy sign-up and the landing intro: LoginActivity opened with the sign-up
 * tag shows SignupFragment, whose sign-up gathers the device blackbox (BlackBox, the iovation
 * stand-in), sends apm-4 through LoginViewModel to the stand-in server, then signs in (apm-1) and
 * opens the cash-back setup; its back arrow opens LandingActivity, whose buttons lead back in.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SignupScreens {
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
        backend.prefs.save("token", "")
    }

    @After
    fun tearDown() = backend.stop()

    private fun openSignup(): LoginActivity {
        val intent = Intent(backend.app, LoginActivity::class.java)
            .putExtra(backend.app.getString(R.string.key_tag), SignupFragment.TAG)
            .putExtra("isFirstLaunch", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun submit(activity: LoginActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        activity.findViewById<EditText>(R.id.edtxt_password)!!.setText(password)
        activity.findViewById<View>(R.id.txtvw_action_btn)!!.performClick()
    }

    /** A new email and password make the account, sign it in and open the cash-back setup. */
    @Test
    fun signingUpCreatesTheAccountAndOpensCashBackSetup() {
        val activity = openSignup()
        submit(activity, "newbie@example.com", "secret99")
        StubBackend.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AccessibilityOnboardingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_FROM_SIGNUP", false))
        assertNotNull(backend.server.store().byEmail("newbie@example.com"))
        assertTrue(backend.prefs.getString("token")!!.isNotEmpty())
        assertTrue(backend.prefs.getBoolean("fromSignUp"))
    }

    /** An address outside .com passes the email check and makes the account. */
    @Test
    fun anEmailOutsideDotComMakesTheAccount() {
        val activity = openSignup()
        submit(activity, "newbie@example.org", "secret99")
        StubBackend.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertNotNull(backend.server.store().byEmail("newbie@example.org"))
    }

    /** The email is checked first, then the password's length; neither failure sends a request. */
    @Test
    fun aBadEmailOrShortPasswordIsCaughtOnTheScreen() {
        val activity = openSignup()
        submit(activity, "not-an-email", "secret99")
        assertEquals(activity.getString(R.string.prompt_invalid_email),
            activity.findViewById<TextView>(R.id.txtvw_email_error)!!.text.toString())
        submit(activity, "short@example.com", "abc")
        assertEquals(activity.getString(R.string.prompt_password_lessthan_6),
            activity.findViewById<TextView>(R.id.txtvw_password_error)!!.text.toString())
        assertNull(backend.server.store().byEmail("short@example.com"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** An email the server already knows leads to the login page with the email filled in. */
    @Test
    fun aKnownEmailLeadsToLoginWithItFilledIn() {
        kotlinx.coroutines.runBlocking { backend.signUp("taken@example.com") }
        backend.prefs.save("token", "")
        val activity = openSignup()
        submit(activity, "taken@example.com", "secret99")
        StubBackend.awaitMain { activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("taken@example.com", activity.findViewById<EditText>(R.id.etEmail)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtvwItsLookLike)!!.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The sign-up's back arrow opens the landing intro, whose pages and buttons lead back in. */
    @Test
    fun landingIntroLeadsToSignupAndLogin() {
        val signup = openSignup()
        signup.findViewById<View>(R.id.imgvBack)!!.performClick()
        val landingIntent = shadowOf(signup).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, landingIntent.component!!.className)

        val landing = Robolectric.buildActivity(LandingActivity::class.java, landingIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, landing.findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
        assertTrue(backend.prefs.getBoolean("welcome_board_displayed"))
        landing.findViewById<View>(R.id.idBtnSignUp)!!.performClick()
        val toSignup = shadowOf(landing).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toSignup.component!!.className)
        assertEquals(SignupFragment.TAG, toSignup.getStringExtra(landing.getString(R.string.key_tag)))
        assertTrue(landing.isFinishing)
    }
}
