package com.teltelin.swagbucksmobile.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.room.Room
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import unnamed.AnalyticsService
import unnamed.PreferencesImpl
import unnamed.RetrofitNetworkDataSource

/** The app's data source, preferences and database over the stand-in server, as the app joins them. */
class StubBackend {
    val server = StubServer()
    val base: String = server.start()
    private val retrofit = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
    val dataSource = RetrofitNetworkDataSource(
        retrofit.create(APMService::class.java),
        retrofit.create(NoBaseURLApiService::class.java),
        retrofit.create(ThirdPartyService::class.java),
        AppBuildConfig("swagbucks", "secret", "client", base.trimEnd('/')),
    )
    val app = RuntimeEnvironment.getApplication()
    val prefs = AppPreferenceManager(app)
    // the same file the app's SharedModule opens for PREF_KEY "swagbucks"
    val store = PreferencesImpl(app.getSharedPreferences("swagbucks-shared-pref", 0))
    val db: SBMobileDB = Room.inMemoryDatabaseBuilder(app, SBMobileDB::class.java).allowMainThreadQueries().build()
    val analytics = object : AnalyticsService {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    /** Registers a member on the server and keeps its session token, as sign-up leaves it. */
    suspend fun signUp(email: String): String {
        val reg = (dataSource.register(email, "secret99", null, null, null, null, null, null, null) as Resource.Success).data
        prefs.save("token", reg.token)
        prefs.save("member_id_key", reg.member_id.toString())
        return reg.token!!
    }

    fun stop() {
        db.close()
        server.stop()
    }

    companion object {
        /** Runs the main looper (viewModelScope) until [done] holds or twenty seconds pass (a slower machine may need more than ten). */
        fun awaitMain(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Starts HomeActivity (with [intent]) as Android does and waits for the app's own first route: its onboarding
         * check (apm-146, answered on another thread) sends a new member to the games onboarding over the first tab.
         * That screen is left again, as the member would leave it, so that a test's own navigation is not overtaken.
         */
        fun startHome(intent: Intent? = null): ActivityController<HomeActivity> {
            val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
            val home = controller.get()
            awaitMain { home.onboardingCompleted.isCompleted }
            val route = home.navController.currentDestination?.id
            if (route == R.id.postRegGameFlowFragment || route == R.id.gender_and_age_picker_fragment || route == R.id.onBoardingFragment) {
                home.navController.popBackStack()
                shadowOf(Looper.getMainLooper()).idle()
            }
            return controller
        }

        /** A GET of [url] as a page hands it to a WebViewClient: a tap when [gesture], else a load. */
        fun webRequest(url: String, gesture: Boolean = false, mainFrame: Boolean = true): WebResourceRequest =
            object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = mainFrame
                override fun isRedirect() = false
                override fun hasGesture() = gesture
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
    }
}
