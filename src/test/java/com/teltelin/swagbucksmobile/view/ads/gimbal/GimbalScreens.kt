package com.teltelin.swagbucksmobile.view.ads.gimbal

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ralrelix.android.Gimbal
import com.ralrelix.android.Place
import com.ralrelix.android.PlaceManager
import com.ralrelix.android.Visit
import com.talvato.android.quinoa.lib.QuinoaContext
import com.talvato.android.quinoa.lib.users.UserDataManager
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.ads.gimbal.sense360.SwagbucksSense360
import com.teltelin.swagbucksmobile.view.SurveyWebScreen
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Through the app's graph (StartApp's runner): the home screen's start (initGimbal, with
 * location granted) starts the place SDK through GimbalSdk, which hands its visits on to
 * GimbalHelper; a visit that ends asks apm-45 for the surveys of the place and posts one
 * notification per survey that opens it in the in-app web view. SwagbucksSense360 starts the
 * Sense360 SDK with the member's id.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class GimbalScreens {
    private val backend = StubBackend()
    private val app = SBmobileApplication.getInstance()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        Gimbal.stop()
        backend.stop()
    }

    /** A signed-up member with location granted, online, opens the app's home (the stand-in as its API origin). */
    private fun startHome(email: String) {
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, backend.base.trimEnd('/'))
        runBlocking { backend.signUp(email) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        home = StubBackend.startHome()
    }

    /** The posted notifications that open a survey. */
    private fun surveyUrls() = shadowOf(notifications).allNotifications.mapNotNull { n ->
        shadowOf(n.contentIntent).savedIntents.last().takeIf { it.component?.className == SurveyWebScreen::class.java.name }
            ?.getStringExtra("offerUrl")
    }

    private fun visit(id: String, dwellSeconds: Long) {
        val now = System.currentTimeMillis()
        val visit = Visit(id, Place("place-$id", "Mall"), now - dwellSeconds * 1000, 0)
        PlaceManager.getInstance().onVisitStart(visit)
        PlaceManager.getInstance().onVisitEnd(visit)
    }

    @Test
    fun aVisitThatEndsPostsTheSurveysOfThePlace() {
        startHome("gimbal@example.org")

        visit("v1", 120)
        // the notifications are posted one by one
        StubBackend.awaitMain { surveyUrls().toSet().size >= 2 }

        val urls = surveyUrls()
        for (url in urls) assertTrue(url, url.startsWith(backend.base.trimEnd('/') + "/survey?sid="))
        // one notification for each of the seed's two open surveys
        assertEquals(2, urls.toSet().size)
    }

    @Test
    fun aVisitThatEndsWhileAnotherIsOpenLeavesTheOtherItsSurveys() {
        startHome("overlap@example.org")
        val now = System.currentTimeMillis()
        val short = Visit("v4", Place("place-v4", "Kiosk"), now - 5_000, 0)
        val long = Visit("v5", Place("place-v5", "Mall"), now - 120_000, 0)
        PlaceManager.getInstance().onVisitStart(short)
        PlaceManager.getInstance().onVisitStart(long)
        // the short visit ends first (asking for nothing), then the long one
        PlaceManager.getInstance().onVisitEnd(short)
        PlaceManager.getInstance().onVisitEnd(long)
        StubBackend.awaitMain { surveyUrls().toSet().size >= 2 }

        assertEquals(2, surveyUrls().toSet().size)
    }

    @Test
    fun aShortVisitOrASignedOutMemberAsksForNothing() {
        startHome("short@example.org")
        // ten seconds or less at the place
        visit("v2", 5)
        // signed out: no token, so no request is made
        val token = backend.prefs.getString("token")!!
        backend.prefs.save("token", "")
        visit("v3", 120)
        backend.prefs.save("token", token)
        StubBackend.awaitMain { false }

        assertTrue(surveyUrls().isEmpty())
    }

    @Test
    fun sense360StartsWithTheMembersId() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the result code is put into words against the activity in front
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val code = SwagbucksSense360.startSense(activity, "member-42")

        assertEquals(5, code) // no Google Play services on this device
        assertEquals("member-42", UserDataManager(QuinoaContext(app)).thirdPartyUserId)
    }
}
