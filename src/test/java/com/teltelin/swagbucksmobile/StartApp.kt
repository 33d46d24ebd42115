package com.teltelin.swagbucksmobile

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.entry.EntryFragment
import com.teltelin.swagbucksmobile.view.splash.SplashActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import unnamed.SsoProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots SBmobileApplication as Android would, starts the stand-in
 * backend and points the app's hosts at it the way the manual-domain check leaves them (stored
 * origins, read by SplashFragment.loadDomains into Configuration and by the API client's base-URL
 * interceptor), launches the launcher SplashActivity, lets the start-up checks run and follows
 * the route they take: a new user to the entry screen, a signed-in member to Home. Each screen
 * reached is saved as a PNG under target/start/. It needs the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Android creates the manifest's content providers before Application.onCreate
     * (firebase-common's FirebaseInitProvider initializes the default FirebaseApp there); Robolectric
     * leaves that out unless its environment is told to install them (robolectric#8461).
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
    private val backend = StubBackend()

    /** The screen the launcher's route opened, when it started. */
    private var screen: Activity? = null

    /** Finds the Compose content of the screens the tests start. */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    /**
     * The application's own start: the graph injects it, and onCreate leaves the notification
     * channel, the cleared SwagUps check time and the stored WebView user agent behind.
     */
    @Test
    fun applicationStarts() {
        val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()
        assertTrue(SBmobileApplication.getInstance() === app)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("com.teltelin.swagbucksmobile.ONE"))
        assertEquals(0L, app.preferenceManager.getLong("LAST_SWAGUPS_CHECK"))
        assertTrue(!app.preferenceManager.getString("pref_key_user_agent").isNullOrEmpty())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new user sees the splash and is sent on to the entry screen, which shows EntryFragment. */
    @Test
    fun aNewUserIsRoutedToTheEntryScreen() {
        val next = start("new-user")
        assertEquals(EntryActivity::class.java.name, next.component?.className)
        val host = (screen as EntryActivity).supportFragmentManager
            .findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EntryFragment)
    }

    /** A signed-in member sees the splash and is sent on to Home. */
    @Test
    fun aSignedInMemberIsRoutedHome() {
        runBlocking { backend.signUp("start.member@example.org") }
        val next = start("signed-in")
        assertEquals("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity", next.component?.className)
    }

    /** On the entry screen, "Continue with Email" leads on to the email sign-in. */
    @Test
    fun theEntryScreenLeadsToTheEmailSignIn() {
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        compose.onNodeWithText(entry.getString(R.string.continue_with_email)).performClick()
        StubBackend.awaitMain { navController(entry).currentDestination?.id == R.id.continueWithEmailFragment }
        assertEquals(R.id.continueWithEmailFragment, navController(entry).currentDestination?.id)
    }

    /**
     * A newcomer signs up through the entry screen's email sign-up; apm-146 names a
     * game user and no post-registration page, so Home itself routes the new member into the
     * games onboarding (age and gender), which leads on to the games category picker.
     */
    @Test
    fun aNewGameUserSignedUpWithEmailIsRoutedToTheGamesCategoryPicker() {
        online()
        backend.server.store().seed.addProperty("postRegGamesPath", "")
        backend.prefs.save("last_logged_in_email", "player@example.org") // no advertiser-id lookup; the field shows it
        val entryController = Robolectric.buildActivity(EntryActivity::class.java).setup()
        val entry = entryController.get()
        compose.onNodeWithText(entry.getString(R.string.continue_with_email)).performClick()
        StubBackend.awaitMain { compose.onAllNodesWithText(entry.getString(R.string.email_input_field_hint)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(entry.getString(R.string.continue_button_text)).performClick()
        StubBackend.awaitMain { navController(entry).currentDestination?.id == R.id.passwordRegistrationFragment }
        compose.onNodeWithText(entry.getString(R.string.login_password_hint)).performTextReplacement("secret99")
        compose.onAllNodes(isToggleable())[0].performClick() // the terms
        compose.onNodeWithText(entry.getString(R.string.continue_button_text)).performClick()
        StubBackend.awaitMain { entry.isFinishing }
        assertTrue(backend.prefs.getBoolean("should_show_games_onboarding"))
        assertTrue(backend.prefs.getBoolean("pref_key_onboarding_first_shown_after_register"))

        val next = shadowOf(backend.app).nextStartedActivity
        entryController.pause().stop().destroy()
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        StubBackend.awaitMain { home.onboardingCompleted.isCompleted }
        assertEquals(R.id.gender_and_age_picker_fragment, home.navController.currentDestination?.id)
        StubBackend.awaitMain { compose.onAllNodesWithText(home.getString(R.string.female)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("27")
        compose.onNodeWithText(home.getString(R.string.female)).performClick()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        StubBackend.awaitMain { compose.onAllNodesWithText("Puzzle").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.gamesCategoryPickerFragment, home.navController.currentDestination?.id)
        save(home, "sign-up-3-games-category-picker")
    }

    /** With an intro variant set, the entry screen comes after the pre-registration intro, which is shown once. */
    @Test
    fun theIntroComesBeforeTheEntryScreenOnce() {
        backend.prefs.save("reg_intro_variant", "IntroWithContinueButton")
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        assertEquals(R.id.preRegIntroFragment, navController(entry).currentDestination?.id)
        // The continue button shows once the intro has played.
        compose.onNodeWithText(entry.getString(R.string.lbl_continue)).performClick()
        StubBackend.awaitMain { navController(entry).currentDestination?.id == R.id.entryFragment }
        assertEquals(R.id.entryFragment, navController(entry).currentDestination?.id)
        val again = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        assertEquals(R.id.entryFragment, navController(again).currentDestination?.id)
    }

    /**
     * A member moved over from the older app who signs in with Google gets the migration
     * notice for Google accounts (the entry screen opens it with the SSO type it signed in with),
     * from which the account can be closed.
     */
    @Test
    fun aMigratedGoogleMemberIsShownTheNotice() {
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        navController(entry).navigate(
            R.id.action_entryFragment_to_migratedMembersFragment,
            bundleOf("missing-email" to false, "current sso type" to SsoProvider.Google.name)
        )
        StubBackend.awaitMain { false }
        compose.onNodeWithText(entry.getString(R.string.the_previous_experience_is_no_longer_supported)).assertExists()
        save(entry, "migrated-member-notice")
        // A member who would rather leave is sent to the account settings page to close it.
        compose.onNodeWithText(entry.getString(R.string.request_account_closure)).performClick()
        val closure = shadowOf(backend.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, closure.action)
        assertTrue(closure.dataString!!.endsWith("/account/settings"))
        // A member who stays agrees to the terms and continues: the notice is left for the entry screen.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onNodeWithText(entry.getString(R.string.continue_to_easy_bucks)).performClick()
        StubBackend.awaitMain { navController(entry).currentDestination?.id == R.id.entryFragment }
        assertEquals(R.id.entryFragment, navController(entry).currentDestination?.id)
    }

    /**
     * A migrated Facebook member whose account lacks an email gets the notice with an email
     * field. An invalid address is refused; with a valid one and the terms agreed, the notice hands
     * the marketing consent and the address to the entry screen (the result its listener takes)
     * and is left.
     */
    @Test
    fun aMigratedMemberWithoutAnEmailEntersOneAndContinues() {
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        navController(entry).navigate(
            R.id.action_entryFragment_to_migratedMembersFragment,
            bundleOf("missing-email" to true, "current sso type" to SsoProvider.Facebook.name)
        )
        StubBackend.awaitMain { false }
        var result: android.os.Bundle? = null
        (entry.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).childFragmentManager
            .setFragmentResultListener("bundle_migration_modal", entry) { _, bundle -> result = bundle }
        val boxes = compose.onAllNodes(isToggleable())
        boxes[0].performClick() // the terms
        boxes[1].performClick() // marketing emails
        val address = compose.onNode(hasSetTextAction())
        val next = entry.getString(R.string.continue_to_easy_bucks)
        address.performTextInput("not-an-address")
        compose.onNodeWithText(next).performClick()
        StubBackend.awaitMain { false }
        assertEquals(R.id.migratedMembersFragment, navController(entry).currentDestination?.id)
        assertEquals(null, result)

        address.performTextReplacement("fb.member@example.org")
        compose.onNodeWithText(next).performClick()
        StubBackend.awaitMain { navController(entry).currentDestination?.id == R.id.entryFragment }
        assertEquals(R.id.entryFragment, navController(entry).currentDestination?.id)
        assertEquals(true, result!!.getBoolean("optional_marketing"))
        assertEquals("fb.member@example.org", result!!.getString("email"))
    }

    private fun navController(entry: EntryActivity) =
        (entry.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController

    /**
     * Launches the launcher against the stand-in backend and returns the intent it routes with,
     * after saving the splash and (when it starts) the screen that intent opens.
     */
    private fun start(route: String): Intent {
        online()
        val base = backend.base.trimEnd('/')
        val app = shadowOf(backend.app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        StubBackend.awaitMain {
            next = next ?: app.nextStartedActivity
            next != null
        }
        save(splash.get(), "$route-1-splash")
        val intent = next ?: throw AssertionError("the launcher started no screen")
        // The next screen, started as the platform would from that intent.
        @Suppress("UNCHECKED_CAST")
        val target = Class.forName(intent.component!!.className) as Class<Activity>
        try {
            screen = Robolectric.buildActivity(target, intent).setup().get()
            StubBackend.awaitMain { false }
            save(screen!!, "$route-2-${target.simpleName}")
        } catch (e: Exception) {
            println("start: $route: ${target.simpleName} did not start: $e")
        }
        println("start: $route: ${intent.component?.shortClassName} against $base")
        return intent
    }

    /** Points the app's hosts at the stand-in backend, as the manual-domain check leaves them, and puts the device online. */
    private fun online() {
        val base = backend.base.trimEnd('/')
        val prefs = backend.prefs
        prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
        prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
        SplashFragment.loadDomains(prefs)

        // The device is online: its active network reaches the internet (the splash checks run
        // only then).
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start/$name.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen saved to ${png.absolutePath}")
    }
}
