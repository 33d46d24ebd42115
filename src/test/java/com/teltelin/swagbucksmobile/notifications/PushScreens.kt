package com.teltelin.swagbucksmobile.notifications

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.NotificationCompat
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.ui.BrazeDeeplinkHandler
import com.google.firebase.messaging.RemoteMessage
import com.teltelin.core.notifications.MyFirebaseMessagingService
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppDeepLinkHandler
import com.teltelin.core.notifications.R as CoreR

/**
 * With the app started as Android starts it: its BrazeManager makes the app's
 * channel and sets Braze's notification factory and deep-link handler, so a Braze push is shown
 * through the app's factory; an email sign-in identifies the member to Braze.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class PushScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aBrazePushIsShownThroughTheAppsFactoryOnItsChannel() {
        val manager = backend.app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("com.teltelin.swagbucksmobile.ONE"))
        assertTrue(BrazeDeeplinkHandler.getInstance() is AppDeepLinkHandler)

        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("_ab" to "true", "t" to "Bonus inside", "a" to "Claim 50 SB today")).build()
        )

        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("com.teltelin.swagbucksmobile.ONE", shown.channelId)
        assertEquals(CoreR.drawable.ic_notification_small_icon, shown.smallIcon.resId)
        assertEquals("Claim 50 SB today", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun signingInWithEmailIdentifiesTheMemberToBraze() {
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
        runBlocking { backend.signUp("braze@example.org") }
        val memberId = backend.prefs.getString("member_id_key")
        backend.prefs.save("token", "")
        backend.prefs.save("last_logged_in_email", "braze@example.org") // no advertiser-id lookup; the field shows it

        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        compose.onNodeWithText(entry.getString(R.string.continue_with_email)).performClick()
        StubBackend.awaitMain { compose.onAllNodesWithText(entry.getString(R.string.email_input_field_hint)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(entry.getString(R.string.email_input_field_hint)).performTextReplacement("braze@example.org")
        compose.onNodeWithText(entry.getString(R.string.continue_button_text)).performClick()
        StubBackend.awaitMain { compose.onAllNodesWithText(entry.getString(R.string.login_password_hint)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(entry.getString(R.string.login_password_hint)).performTextReplacement("secret99")
        compose.onNodeWithText(entry.getString(R.string.continue_button_text)).performClick()
        StubBackend.awaitMain { entry.isFinishing }

        var user: BrazeUser? = null
        Braze.getInstance(backend.app).getCurrentUser { user = it }
        assertEquals("ext-$memberId", user!!.userId)
        assertEquals("braze@example.org", user!!.email)
    }
}
