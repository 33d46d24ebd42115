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
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.GimbalRepository
import com.teltelin.swagbucksmobile.utils.GimbalNotification
import com.teltelin.swagbucksmobile.utils.GimbalNotification_MembersInjector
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Job 56 through the app's graph (StartApp's runner): a visit the place SDK reports ends at
 * GimbalHelper, which asks apm-45 for the surveys of the place and posts one notification per
 * survey that opens it in the in-app web view; SwagbucksSense360 starts the Sense360 SDK with the
 * member's id.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class GimbalScreens {
    private val backend = StubBackend()
    private val app = SBmobileApplication.getInstance()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private lateinit var helper: GimbalHelper

    @After
    fun tearDown() {
        Gimbal.stop()
        backend.stop()
    }

    /** GimbalHelper as the graph builds it (its factory and members injector), over the app's AppService shape. */
    private fun startHelper() {
        val appService = Retrofit.Builder().baseUrl(backend.base)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(AppService::class.java)
        val notification = GimbalNotification()
        GimbalNotification_MembersInjector.injectPreferenceManager(notification, backend.prefs)
        helper = GimbalHelper_Factory.newGimbalHelper(app)
        GimbalHelper_MembersInjector.injectGimbalRepository(helper, GimbalRepository(appService, AppExecutors()))
        GimbalHelper_MembersInjector.injectPreferenceManager(helper, backend.prefs)
        GimbalHelper_MembersInjector.injectNotification(helper, notification)
        helper.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        helper.start()
    }

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun visit(id: String, dwellSeconds: Long) {
        val now = System.currentTimeMillis()
        val visit = Visit(id, Place("place-$id", "Mall"), now - dwellSeconds * 1000, 0)
        PlaceManager.getInstance().onVisitStart(visit)
        PlaceManager.getInstance().onVisitEnd(visit)
    }

    @Test
    fun aVisitThatEndsPostsTheSurveysOfThePlace() {
        runBlocking { backend.signUp("gimbal@example.org") }
        online()
        startHelper()

        visit("v1", 120)
        StubBackend.awaitMain { shadowOf(notifications).allNotifications.isNotEmpty() }

        val posted = shadowOf(notifications).allNotifications
        val urls = posted.map { n ->
            val opened = shadowOf(n.contentIntent).savedIntents.last()
            assertEquals(SurveyWebScreen::class.java.name, opened.component!!.className)
            val url = opened.getStringExtra("offerUrl")!!
            assertTrue(url, url.startsWith(backend.base.trimEnd('/') + "/survey?sid="))
            url
        }
        // one notification for each of the seed's two open surveys
        assertEquals(2, urls.toSet().size)
    }

    @Test
    fun aShortVisitOrASignedOutMemberAsksForNothing() {
        online()
        startHelper()
        // signed out: no token, so no request is made
        visit("v2", 120)
        // signed in, but ten seconds or less at the place
        runBlocking { backend.signUp("short@example.org") }
        visit("v3", 5)
        StubBackend.awaitMain { false }

        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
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
