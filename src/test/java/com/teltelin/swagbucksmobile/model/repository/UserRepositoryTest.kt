package com.teltelin.swagbucksmobile.model.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * AppService (apm-2, logout) against a server on this machine, its answer mapped into Resource
 * states by NetworkBoundResource, with the session token the preference manager keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class UserRepositoryTest {
    private val server = MockWebServer()
    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        server.start()
        val appService = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(AppService::class.java)
        val prefs = AppPreferenceManager(RuntimeEnvironment.getApplication())
        prefs.save("token", "tok-123")
        repository = UserRepository(appService, AppExecutors())
        repository.preferenceManager = prefs
    }

    @After
    fun tearDown() = server.shutdown()

    private fun <T> LiveData<T>.awaitFinal(): T {
        val values = mutableListOf<T>()
        observeForever { values.add(it) }
        val end = System.currentTimeMillis() + 10_000
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return values.last()
    }

    @Test
    fun logoutAnswerBecomesASuccessResource() {
        server.enqueue(MockResponse().setBody("""{"status":200,"success":true,"message":"Logged out"}"""))

        val resource: Resource<*> = repository.getLogoutResponse().awaitFinal()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/?cmd=apm-2&appid=6&appversion=85", request.path)
        assertEquals("token=tok-123", request.body.readUtf8())
        assertEquals(Status.SUCCESS, resource.status)
        val body = resource.data as com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse
        assertEquals(200, body.status)
        assertEquals("Logged out", body.message)
    }

    @Test
    fun emptySuccessReplyBecomesASuccessResourceWithoutData() {
        server.enqueue(MockResponse().setResponseCode(204))

        val resource: Resource<*> = repository.getLogoutResponse().awaitFinal()

        assertEquals(Status.SUCCESS, resource.status)
        assertNull(resource.data)
    }

    @Test
    fun failedCallBecomesAnErrorResourceWithTheServersMessage() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("maintenance"))

        val resource: Resource<*> = repository.getLogoutResponse().awaitFinal()

        assertEquals(Status.ERROR, resource.status)
        assertEquals("maintenance", resource.message)
        assertNull(resource.data)
        assertEquals(601, resource.code)
    }

    @Test
    fun unreachableServerBecomesAnErrorResource() {
        server.shutdown()

        val resource: Resource<*> = repository.getLogoutResponse().awaitFinal()

        assertEquals(Status.ERROR, resource.status)
        assertNull(resource.data)
    }
}
