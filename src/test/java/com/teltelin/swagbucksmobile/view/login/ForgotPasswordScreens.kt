package com.teltelin.swagbucksmobile.view.login

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From the entry screen: the email sign-in's "Forgot password?" opens ForgotPasswordFragment
 * (ForgotPasswordScreen), whose address goes to the stand-in server (apm-68) before the
 * check-your-inbox step. The same job in the legacy login: LoginFragment's "forgot password" opens
 * ForgotPasswordStep1 in LoginActivity's container (LoginNavigationController); its email goes to
 * the stand-in server (apm-68 through LoginViewModel) and, when the server knows it,
 * ForgotPasswordStep2 follows, whose button leads back to the login page.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ForgotPasswordScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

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

    private fun navController(entry: EntryActivity) =
        (entry.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Opens the entry screen's email sign-in with the member's address (the field shows the last
     * one used), continues to its password step and taps "Forgot password?": the reset screen.
     */
    private fun openReset(): EntryActivity {
        backend.prefs.save("last_logged_in_email", "legacy@example.com")
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        compose.onNodeWithText(entry.getString(R.string.continue_with_email)).performClick()
        StubBackend.awaitMain { shown(entry.getString(R.string.continue_button_text)) }
        compose.onNodeWithText(entry.getString(R.string.continue_button_text)).performClick()
        val forgot = entry.getString(R.string.forgot_password_button_text)
        StubBackend.awaitMain { shown(forgot) }
        compose.onNodeWithText(forgot).performClick()
        StubBackend.awaitMain { shown(entry.getString(R.string.reset_password)) }
        assertEquals(R.id.forgotPassword, navController(entry).currentDestination?.id)
        return entry
    }

    /** The member's address gets the reset mail at the server and the check-your-inbox step. */
    @Test
    fun anAddressOnTheResetScreenGetsTheResetMail() {
        val entry = openReset()
        compose.onNodeWithText(entry.getString(R.string.email_input_field_hint)).performTextReplacement("legacy@example.com")
        compose.onNodeWithText(entry.getString(R.string.reset_password)).performClick()
        // The answer reaches the screen on its next frame, which the Compose rule runs.
        StubBackend.awaitMain { compose.waitForIdle(); navController(entry).currentDestination?.id == R.id.checkYourInbox }
        assertEquals(R.id.checkYourInbox, navController(entry).currentDestination?.id)
        assertEquals(1, backend.server.store().passwordResets.size)
    }

    /** An empty address is marked on the reset screen and nothing is sent. */
    @Test
    fun anEmptyAddressIsMarkedOnTheResetScreen() {
        val entry = openReset()
        compose.onNodeWithText(entry.getString(R.string.reset_password)).performClick()
        val error = entry.getString(R.string.please_enter_a_valid_email_address)
        StubBackend.awaitMain { shown(error) }
        assertEquals(R.id.forgotPassword, navController(entry).currentDestination?.id)
        assertEquals(0, backend.server.store().passwordResets.size)
    }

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

    /** Recreated (a rotation) on the email sign-in, the entry screen keeps its graph and that page. */
    @Test
    fun theEntryScreenRecreatedOnTheEmailSignInKeepsItsGraphAndThePage() {
        val controller = Robolectric.buildActivity(EntryActivity::class.java).setup()
        compose.onNodeWithText(controller.get().getString(R.string.continue_with_email)).performClick()
        StubBackend.awaitMain { shown(controller.get().getString(R.string.continue_button_text)) }
        assertEquals(R.id.continueWithEmailFragment, navController(controller.get()).currentDestination?.id)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_entry, navController(controller.get()).graph.id)
        assertEquals(R.id.continueWithEmailFragment, navController(controller.get()).currentDestination?.id)
    }
}
