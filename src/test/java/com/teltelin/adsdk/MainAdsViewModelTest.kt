package com.teltelin.adsdk

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.teltelin.adsdk.repository.ncrave.NCraveAdRepository
import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest
import com.teltelin.adsdk.storage.AdPreferences
import com.teltelin.adsdk.ui.activities.MainAdsViewModel
import com.teltelin.adsdk.vo.Resource
import com.teltelin.adsdk.vo.Status
import java.net.InetSocketAddress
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

/** The ad flow's two calls, token then ads, through the view model and repository, against a stand-in ad server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainAdsViewModelTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private var adsStatus = 200

    @Before
    fun startServer() {
        // the SDK keeps one repository (and the first app's stored token) per process: a new one per test
        NCraveAdRepository::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(path + " " + exchange.requestBody.readBytes().decodeToString())
            val (code, body) = when (path) {
                "/token" -> 200 to """{"token":"T-1","viewsPerReward":4}"""
                "/ads" -> adsStatus to (if (adsStatus == 200) """{"ads":[{"url":"https://ads.example/1","time":30}],"data":"next-data"}""" else "daily limit")
                else -> 404 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun <T> await(read: () -> Resource<T>?): Resource<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (value != null && value.status != Status.LOADING) return value
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    @Test
    fun aTokenIsFetchedOnceAndThenTheAdsForIt() {
        val app = RuntimeEnvironment.getApplication()
        val model = MainAdsViewModel(app)
        model.updateRetrofit(false, false, "SwagAgent", "http://localhost:${server.address.port}")
        model.token.observeForever {}
        model.ad.observeForever {}

        model.setTokenRequest(NCraveTokenRequest("pub", "m-1", "key", "dev", "pkg", "Android", "14", "Pixel", true, false, "true"))
        val token = await { model.token.value }
        assertEquals(Resource.success("T-1"), token)
        assertEquals(4, AdPreferences.create(app).getInt("ncrave_ads_count"))

        model.setAdRequest(NCraveAdRequest(token.data, false, ""))
        val ad = await { model.ad.value }
        assertEquals("https://ads.example/1", ad.data!!.firstAds.url)
        assertEquals("next-data", ad.data!!.data)
        assertEquals(listOf("/token", "/ads"), requests.map { it.substringBefore(' ') })

        // A stored token is used as it is: no second token call
        model.setTokenRequest(NCraveTokenRequest("pub", "m-2", "key", "dev", "pkg", "Android", "14", "Pixel", true, false, "true"))
        assertEquals(Resource.success("T-1"), await { model.token.value })
        assertEquals(2, requests.size)

        // A refused ad call ends in an error carrying the server's message, with no data
        adsStatus = 429
        model.setAdRequest(NCraveAdRequest("T-1", true, "next-data"))
        val refused = await { model.ad.value }
        assertEquals(Status.ERROR, refused.status)
        assertEquals("daily limit", refused.message)
        assertNull(refused.data)
    }
}
