package com.teltelin.swagbucksmobile.view.phoneverification

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.gdpr.GDPRActivity
import com.teltelin.swagbucksmobile.view.home.account.fragment.AccountFragment
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.FragmentOtpviewBinding2
import unnamed.VerifyAccountMainBinding

/**
 * The account part's screens as the app runs them: the verification flow of
 * navigation_account_verify in a Hilt host activity, GDPRActivity and the
 * swagcode screen from the Account menu, against the stand-in backend. They need the
 * generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class) // installs the manifest's providers (Firebase) as Android does
@Config(application = SBmobileApplication::class)
class AccountScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun online() {
        val base = backend.base.trimEnd('/')
        listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
            PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT).forEach { backend.prefs.save(it, base) }
        SplashFragment.loadDomains(backend.prefs)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = backend.stop()

    /** The verification graph in a Hilt activity's nav host, as HomeActivity hosts it. */
    private fun verifyFlow(): NavHostFragment {
        // Created as after a restore, so EntryActivity leaves its own graph out and hosts this one.
        val activity = Robolectric.buildActivity(EntryActivity::class.java).create(Bundle()).start().resume().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.navigation.navigation_account_verify)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /** Saves what [activity] shows as target/account/[name].png (as StartApp saves its screens). */
    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/account/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun NavHostFragment.awaitDestination(id: Int) {
        StubBackend.awaitMain { navController.currentDestination?.id == id }
        assertEquals(resources.getResourceEntryName(id), resources.getResourceEntryName(navController.currentDestination!!.id))
    }

    /**
     * The member types the number, gets a PIN texted (apm-66), enters it (apm-67) and is verified;
     * each page shows its title and buttons (saved under target/account/).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMemberVerifiesThePhoneWithThePinSent() {
        runBlocking { backend.signUp("verify.phone@example.org") }
        val host = verifyFlow()
        val main = host.screen() as VerifyYourAccountMainFragment
        val form = main.mBinding
        fun shows(text: Int) = assertTrue(ArrayList<View>().also { host.screen().requireView().findViewsWithText(it, host.getString(text), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        shows(R.string.verify_your_mobile_number)
        assertEquals(host.getString(R.string.continue_button), form.btnContinue.text.toString())
        save(host.requireActivity(), "verify-1-number")
        form.etNumber.setText("5551234567")
        assertTrue(form.btnContinue.isEnabled)
        form.btnContinue.performClick()

        host.awaitDestination(R.id.otpViewFragment)
        val pin = backend.server.store().byEmail("verify.phone@example.org").pendingPin
        assertEquals(6, pin.length)
        val otp = androidx.databinding.DataBindingUtil.getBinding<FragmentOtpviewBinding2>(host.screen().requireView())!!
        shows(R.string.verify_sms_code)
        assertEquals(host.getString(R.string.submit), otp.verifyButton.text.toString())
        save(host.requireActivity(), "verify-2-code")
        otp.pinOtpView.setText(pin)
        otp.verifyButton.performClick()

        host.awaitDestination(R.id.account_verified_fragment)
        assertTrue(backend.server.store().byEmail("verify.phone@example.org").otpVerified)
        shows(R.string.congrats_your_account_verified_part_two)
        save(host.requireActivity(), "verify-3-verified")
    }

    /**
     * From the Account menu (a server whose menu offers /swagcode): a blank code gets the server's
     * message, an unknown one the screen's refusal, a good one is credited; a linked code is filled in and redeemed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAccountMenusSwagcodeScreenRedeemsCodes() {
        backend.server.store().obj("settings").apply { addProperty("MENU_MWTE_2_TITLE", "Enter a Swagcode"); addProperty("MENU_MWTE_2_PATH", "/swagcode") }
        runBlocking { backend.signUp("swagcode@example.org") }
        val member = backend.server.store().byEmail("swagcode@example.org")
        val home = StubBackend.startHome().get()
        save(home, "home-bar")
        home.navController.navigate(R.id.account_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(home).nextStartedActivity != null) Unit
        compose.onNodeWithText("Enter a Swagcode").performScrollTo().performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(AccountFragment::class.java.name, opened.getStringExtra("IntentOriginatingFragment"))

        val screen = Robolectric.buildActivity(SwagcodeInputActivity::class.java, opened).setup().get()
        val field = screen.findViewById<EditText>(R.id.searchbar_input_EditText)!!
        val message = screen.findViewById<TextView>(R.id.messageText)!!
        fun redeem(code: String, done: () -> Boolean) {
            field.setText(code)
            field.onEditorAction(EditorInfo.IME_ACTION_GO)
            StubBackend.awaitMain(done)
        }
        redeem(" ") { ShadowDialog.getLatestDialog() != null }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please enter a code.", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refusal.hide()

        redeem("NOSUCHCODE") { message.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.err_redeem_invalidswag), message.text.toString())
        val before = member.balance
        redeem("SPRING10") { message.text.startsWith("Congratulations") }
        assertTrue(message.text.startsWith("Congratulations, you have earned 10"))
        assertEquals(before + 10, member.balance)
        save(screen, "swagcode")

        // A linked code (DeepLinkRouter's SWAGCODE) is filled in and redeemed at once.
        val linked = Robolectric.buildActivity(SwagcodeInputActivity::class.java, Intent(home, SwagcodeInputActivity::class.java).putExtra("swagcode", "ONEBUCK")).setup().get()
        assertEquals("ONEBUCK", linked.swagcode)
        StubBackend.awaitMain { member.balance == before + 11 && linked.isPushVisible() } // the server counts it before the screen has its answer
        assertEquals(before + 11, member.balance)
        assertTrue(linked.isPushVisible())
    }

    /** Back while a redeem result shows returns to the alerts list and keeps the swagcode screen open. */
    @Test
    fun backFromARedeemResultReturnsToTheAlerts() {
        runBlocking { backend.signUp("swagcode.back@example.org") }
        val screen = Robolectric.buildActivity(SwagcodeInputActivity::class.java,
            Intent(backend.app, SwagcodeInputActivity::class.java).putExtra("swagcode", "ONEBUCK")).setup().get()
        StubBackend.awaitMain { screen.isPushVisible() }
        screen.onBackPressed()
        assertFalse(screen.isPushVisible())
        assertFalse(screen.isFinishing)
    }

    /**
     * By email: "already verified" on an unverified address leads to the not-verified screen;
     * a resent email (apm-49) brings the member back, and the next check finds the address verified.
     */
    @Test
    fun anUnverifiedEmailIsResentThenFoundVerified() {
        runBlocking { backend.signUp("verify.email@example.org") }
        backend.prefs.save("email_id", "verify.email@example.org")
        val host = verifyFlow()
        (host.screen() as VerifyYourAccountMainFragment).mBinding.tvVerifywithEmail.performClick()
        host.awaitDestination(R.id.check_email_fragment)

        (host.screen() as CheckEmailFragment).checkEmailBinding!!.txtAlreadyVerify.performClick()
        host.awaitDestination(R.id.account_not_verified_fragment)
        val notVerified = host.screen() as AccountNotVerifiedFragment
        assertEquals("verify.email@example.org", notVerified.notVerifiedBinding!!.tvEmail.text.toString())

        notVerified.resendEmail()
        host.awaitDestination(R.id.check_email_fragment)
        (host.screen() as CheckEmailFragment).checkEmailBinding!!.txtAlreadyVerify.performClick()
        host.awaitDestination(R.id.account_verified_fragment)
    }

    /** Offline, a resend sends nothing and its progress dialog does not stay over the screen. */
    @Test
    fun anOfflineResendLeavesTheScreenUsable() {
        val host = verifyFlow()
        host.navController.navigate(R.id.account_not_verified_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        val notVerified = host.screen() as AccountNotVerifiedFragment
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())

        notVerified.resendEmail()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notVerified.progressDialog!!.isShowing)
        assertEquals(R.id.account_not_verified_fragment, host.navController.currentDestination!!.id)
    }

    /** A number shorter than the mask is refused on the screen: no PIN is requested. */
    @Test
    fun anIncompleteNumberIsRefusedWithoutARequest() {
        runBlocking { backend.signUp("short.phone@example.org") }
        val host = verifyFlow()
        val form: VerifyAccountMainBinding = (host.screen() as VerifyYourAccountMainFragment).mBinding
        form.etNumber.setText("55512")
        form.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.resources.getString(R.string.invalid_number), form.etNumber.error.toString())
        assertEquals(R.id.verify_your_account_main_fragment, host.navController.currentDestination!!.id)
        assertNull(backend.server.store().byEmail("short.phone@example.org").pendingPin)
    }

    private fun gdpr(homeStart: Boolean) =
        Robolectric.buildActivity(GDPRActivity::class.java, Intent(backend.app, GDPRActivity::class.java).putExtra("homeStart", homeStart)).setup()

    /** Once the server no longer asks for consent, leaving the page records it and opens Home. */
    @Test
    fun consentGivenOpensHome() {
        runBlocking { backend.signUp("gdpr.member@example.org") }
        val activity = gdpr(homeStart = true).get()
        @Suppress("DEPRECATION") activity.onBackPressed()
        var next: Intent? = null
        StubBackend.awaitMain { next = next ?: shadowOf(backend.app).nextStartedActivity; next != null }
        assertEquals("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity", next!!.component!!.className)
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(backend.prefs.getBoolean("is_gdpr_done"))
        assertTrue(activity.isFinishing)
    }

    /** Opened by a screen for a result (not "homeStart"), the screen returns OK to it instead of opening Home. */
    @Test
    fun consentGivenReturnsToTheCaller() {
        runBlocking { backend.signUp("gdpr.caller@example.org") }
        val activity = gdpr(homeStart = false).get()
        @Suppress("DEPRECATION") activity.onBackPressed()
        StubBackend.awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNull(shadowOf(backend.app).nextStartedActivity)
    }

    /** A member the server does not know (no session) is kept on the consent page. */
    @Test
    fun withoutASessionTheConsentPageStays() {
        val activity = gdpr(homeStart = true).get()
        @Suppress("DEPRECATION") activity.onBackPressed()
        StubBackend.awaitMain { false }
        assertFalse(activity.isFinishing)
        assertFalse(backend.prefs.getBoolean("is_gdpr_done"))
    }
}
