package com.teltelin.swagbucksmobile.urbanairship

import android.content.Intent
import android.os.Looper
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Push open, in the app as it starts (StartApp's runner, the app's graph): an Airship
 * push, received and then opened, reaches CustomAirshipReceiver as Airship's push manager hands it
 * to its listeners; the alert is saved, and Home (or Entry, for a user without a token) starts
 * with the push. Home opens the link the push carries: a store link that store, a web link the
 * page; a push without a link opens Home alone.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class PushOpenScreens {
    private val backend = StubBackend()
    private val app = SBmobileApplication.getInstance()
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** Delivers and opens the push; returns the screen the app starts for it. */
    private fun deliverAndOpen(vararg data: Pair<String, String>, receiver: CustomAirshipReceiver = CustomAirshipReceiver()): Intent {
        val push = PushMessage(mapOf(*data))
        receiver.onPushReceived(push, true)
        assertTrue(receiver.onNotificationOpened(NotificationInfo(push, 1, null)))
        return shadowOf(app).nextStartedActivity
    }

    private fun savedAlerts(memberId: String): List<PushAlertBean> {
        val db = EntryPointAccessors.fromApplication(app, CustomAirshipReceiver.DBEntryPoint::class.java).provideDBInstance()
        var alerts: List<PushAlertBean> = emptyList()
        StubBackend.awaitMain {
            alerts = runBlocking { db.pushAlertDao().getAllPushAlerts(memberId) }.orEmpty()
            alerts.isNotEmpty()
        }
        return alerts
    }

    /** Starts the Home the push opened, and runs its clock until [done] (the deep link is posted with a delay). */
    private fun openHome(intent: Intent, done: (HomeActivity) -> Boolean): HomeActivity {
        home?.pause()?.stop()?.destroy()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        val activity = StubBackend.startHome(intent).also { home = it }.get()
        val end = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(25)
        }
        return activity
    }

    @Test
    fun anOpenedPushOpensItsLinkInHome() {
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, backend.base.trimEnd('/'))
        runBlocking { backend.signUp("push@example.org") }
        val memberId = backend.prefs.getString("member_id_key")!!

        val link = "https://www.example.com/p/shop?Id=201"
        val started = deliverAndOpen(PushMessage.EXTRA_ALERT to "Double cash back today", PushMessage.EXTRA_TITLE to "Shop",
            PushMessage.EXTRA_ACTIONS to """{"^d":"$link"}""")
        val alert = savedAlerts(memberId).single()
        assertEquals("Double cash back today", alert.message)
        assertEquals(link, alert.deeplinkUrl)
        assertEquals(8, alert.swagcode_alert_type) // the shop route
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(SBmobileApplication.openedFromPush)
        fun store(activity: HomeActivity) = activity.navController.currentBackStack.value
            .lastOrNull { it.destination.id == R.id.merchant_detail_fragment }
        val shop = openHome(started) { store(it) != null }
        assertEquals("201", store(shop)?.arguments?.getString("key_merchant_id"))

        // What Home starts besides (its permission requests) is left aside.
        val views = mutableListOf<Intent>()
        fun viewsStarted(activity: HomeActivity) = generateSequence { shadowOf(activity).nextStartedActivity }
            .filterTo(views) { it.action == Intent.ACTION_VIEW }.isNotEmpty()
        val page = "https://www.example.com/offers"
        openHome(deliverAndOpen(PushMessage.EXTRA_ALERT to "New offers", PushMessage.EXTRA_ACTIONS to """{"^u":"$page"}"""), ::viewsStarted)
        assertEquals(page, views.single().dataString)

        views.clear()
        val plain = openHome(deliverAndOpen(PushMessage.EXTRA_ALERT to "Hello")) { viewsStarted(it) }
        assertTrue(views.isEmpty())
        assertNull(store(plain))
        assertTrue(plain.navController.currentBackStack.value.any { it.destination.id == R.id.nav_home })
    }

    @Test
    fun aSignedOutUsersPushIsKeptUnderMemberZeroAndStartsEntry() {
        backend.prefs.save("token", "")
        val started = deliverAndOpen(PushMessage.EXTRA_ALERT to "New offers", PushMessage.EXTRA_ACTIONS to """{"^u":"https://www.example.com/offers"}""")

        assertEquals(5, savedAlerts("0").single().swagcode_alert_type)
        assertEquals(EntryActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.example.com/offers", started.getStringExtra("weblink"))
        assertEquals("New offers", started.getStringExtra("mess"))
    }

    @Test
    fun aPlainPushOpenedAfterALinkPushCarriesNoLink() {
        backend.prefs.save("token", "")
        val receiver = CustomAirshipReceiver()
        deliverAndOpen(PushMessage.EXTRA_ALERT to "New offers", PushMessage.EXTRA_ACTIONS to """{"^u":"https://www.example.com/offers"}""", receiver = receiver)

        val plain = deliverAndOpen(PushMessage.EXTRA_ALERT to "Hello", receiver = receiver)
        assertEquals("Hello", plain.getStringExtra("mess"))
        assertNull(plain.getStringExtra("weblink"))
    }

    @Test
    fun aDiscoverTabPushWithoutATabIsKept() {
        backend.prefs.save("token", "")
        deliverAndOpen(PushMessage.EXTRA_ALERT to "Play today", PushMessage.EXTRA_ACTIONS to """{"^d":"swagbucks://app/discovertab"}""")

        assertEquals(11, savedAlerts("0").single().swagcode_alert_type)
    }
}
