package com.teltelin.swagbucksmobile.urbanairship

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import androidx.core.app.NotificationCompat
import com.urbanairship.Autopilot
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AnalyticsService
import unnamed.UrbanAlertCallbacks

/**
 * Airship starts the app's autopilot (named in the manifest), which registers the app's
 * push receiver, notification provider and deep link handler; the in-app alert of a push (NotificationAlertHelper) and
 * the routes its deep links are read as.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InAppAlertTest.ComponentApp::class)
class InAppAlertTest {

    /** Plays the singleton component for the receiver's entry point until the dagger pass is in. */
    class ComponentApp : Application(), GeneratedComponentManager<Any> {
        lateinit var db: SBMobileDB
        override fun generatedComponent(): Any = object : CustomAirshipReceiver.DBEntryPoint, GeneratedComponent {
            override fun provideDBInstance() = db
            override fun provideAnalyticsService() = mockk<AnalyticsService>(relaxed = true)
        }
    }

    private val host = RuntimeEnvironment.getApplication() as ComponentApp

    @Before
    fun setUp() {
        host.db = Room.inMemoryDatabaseBuilder(host, SBMobileDB::class.java).allowMainThreadQueries().build()
        val app = SBmobileApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, host)
        app.preferenceManager = AppPreferenceManager(host)
        SBmobileApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, app)
    }

    // The in-memory database is left open: the app's helper saves a push's alert on its own IO
    // scope, and a save still running when a closed database is reached failed a later test.

    @Test
    fun airshipStartsTheAutopilotWhichJoinsPushesAndDeepLinksToTheApp() {
        Autopilot.automaticTakeOff(host)
        val airship = UAirship.shared()
        assertTrue(airship.airshipConfigOptions.analyticsEnabled)
        assertTrue(airship.privacyManager.isEnabled(PrivacyManager.Feature.ALL))
        assertNotNull(host.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("com.teltelin.swagbucksmobile.ONE"))

        // A deep link Airship opens is handed to the app as the local "deepLinkAction" broadcast.
        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(host).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getStringExtra("deeplink_url")
            }
        }, IntentFilter("deepLinkAction"))
        assertTrue(airship.deepLinkListener.onDeepLink("swagbucks://swagcode?code=HELLO"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("swagbucks://swagcode?code=HELLO"), received)

        // A push the push manager receives reaches the app's receiver, which keeps the alert.
        AppPreferenceManager(host).save("token", "t-1")
        AppPreferenceManager(host).save("member_id_key", "31")
        airship.pushManager.onPushReceived(PushMessage(mapOf(PushMessage.EXTRA_ALERT to "Your code is waiting")))
        var alerts = emptyList<Any>()
        repeat(50) {
            alerts = runBlocking { host.db.pushAlertDao().getAllPushAlerts("31") }.orEmpty()
            if (alerts.isNotEmpty()) return@repeat
            Thread.sleep(50)
        }
        assertEquals(1, alerts.size)

        // The autopilot's notification provider showed that push, and shows a titled one, but not
        // an in-app push without title.
        airship.pushManager.onPushReceived(PushMessage(mapOf("com.urbanairship.in_app" to "{}", PushMessage.EXTRA_ALERT to "Open the app")))
        airship.pushManager.onPushReceived(PushMessage(mapOf(PushMessage.EXTRA_TITLE to "Bonus day", PushMessage.EXTRA_ALERT to "Earn 2x SB today")))
        val shown = shadowOf(host.getSystemService(NotificationManager::class.java)!!).allNotifications
        assertEquals(setOf("Your code is waiting", "Earn 2x SB today"), shown.map { it.extras.getString(NotificationCompat.EXTRA_TEXT) }.toSet())
        val titled = shown.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "Bonus day" }
        assertEquals(R.drawable.airship_notification_icon, titled.smallIcon.resId)
        // The receiver keeps the alerts of these two pushes too, each saved on the helper's IO scope.
        val until = System.currentTimeMillis() + 20_000
        while (alerts.size < 3 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            alerts = runBlocking { host.db.pushAlertDao().getAllPushAlerts("31") }.orEmpty()
        }
        assertEquals(3, alerts.size)
    }

    private class Clicks : UrbanAlertCallbacks.ClickCallback, UrbanAlertCallbacks.DeepLinkCallback {
        val events = mutableListOf<String>()
        var deepLink: Bundle? = null
        override fun onClickCancel() { events += "cancel" }
        override fun onClickVisit(dialog: Dialog, webLink: String?) { events += "visit:$webLink" }
        override fun onClickVisit(dialog: Dialog, deepLink: Bundle?, pushType: String?) {
            events += "deeplink:$pushType"
            this.deepLink = deepLink
        }
    }

    @Test
    fun theAlertOfAWebLinkPushOpensTheLinkAndOneWithoutLinksOnlyHasOk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = Clicks()
        NotificationAlertHelper.Builder().with(activity).setTitle("Offers").setMessage("New offers today")
            .setWebLink("https://www.example.com/offers").setCallBackUrbanDialog(clicks).build()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Visit Link", dialog.findViewById<android.widget.TextView>(R.id.visitButton)!!.text.toString())
        dialog.findViewById<View>(R.id.visitButton)!!.performClick()
        assertEquals(listOf("visit:https://www.example.com/offers"), clicks.events)
        assertTrue(!dialog.isShowing)

        NotificationAlertHelper.Builder().with(activity).setMessage("Thanks for joining").build()
        val plain = ShadowDialog.getLatestDialog()
        // No title given: the app's name; no link: a single OK button.
        assertEquals(activity.getString(R.string.app_name), plain.findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString())
        assertEquals(View.GONE, plain.findViewById<View>(R.id.visitButton)!!.visibility)
        assertEquals(activity.getString(R.string.btn_ok), plain.findViewById<android.widget.TextView>(R.id.cancelButton)!!.text.toString())
    }

    @Test
    fun deepLinkRoutesAreReadByTheirFirstKnownSegment() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = NotificationAlertHelper.Builder().with(activity).setMessage("m").build()

        val swagcode = helper.getDeepLinkType(activity, "swagbucks://app/swagcode?code=ABC&src=push")
        assertEquals(DeepLinkEnum.SWAGCODE.toString(), helper.pushType)
        assertEquals("ABC", swagcode!!.getString("code"))
        assertEquals("push", swagcode.getString("src"))

        // The first segment that names a route decides, even when a later one names another.
        val games = helper.getDeepLinkType(activity, "swagbucks://app/games/shop")
        assertEquals(DeepLinkEnum.GAMES.toString(), helper.pushType)
        assertEquals(DeepLinkEnum.GAMES.toString(), games!!.getString(DeepLinkEnum.GAMES.toString()))

        // A route with no known segment gives nothing and leaves the last type as it was.
        assertNull(helper.getDeepLinkType(activity, "swagbucks://app/nowhere"))
        assertEquals(DeepLinkEnum.GAMES.toString(), helper.pushType)
    }

    @Test
    fun aDiscoverTabLinkWithoutATabOpensTheSwagbucksTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = NotificationAlertHelper.Builder().with(activity).setMessage("m").build()

        val discover = helper.getDeepLinkType(activity, "swagbucks://app/discovertab")
        assertEquals(DeepLinkEnum.SWAGBUCKS.toString(), helper.pushType)
        assertEquals(DeepLinkEnum.SWAGBUCKS.toString(), discover!!.getString(DeepLinkEnum.SWAGBUCKS.toString()))
    }
}
