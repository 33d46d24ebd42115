package com.teltelin.core.networking

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.teltelin.core.networking.model.NonStandardSettings
import com.teltelin.core.networking.model.response.toSurveyProfileResponseBean
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferenceConstant
import com.teltelin.modules.shared.di.SharedModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.PreferencesImpl
import unnamed.RetrofitNetworkDataSource

/** Requests of APMService, through the app's network data source, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APMServiceTest {
    private val server = MockWebServer()
    private lateinit var dataSource: RetrofitNetworkDataSource

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        dataSource = RetrofitNetworkDataSource(
            retrofit.create(APMService::class.java),
            retrofit.create(NoBaseURLApiService::class.java),
            retrofit.create(ThirdPartyService::class.java),
            AppBuildConfig("sb", "secret", "client", server.url("/").toString().trimEnd('/')),
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun loginReachesTheServerAndTheTokenIsKept() = runBlocking {
        answer(200, """{"status":200,"member_id":42,"first_name":"Ann","token":"tok-1","swagbucks":150}""")

        val result = dataSource.loginWithCredentials("ann@example.org", "pw", "1", 1, "m", "15", null, null, 1, null)

        val request = server.takeRequest()
        assertEquals("/?cmd=apm-1", request.path)
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("emailAddress=ann%40example.org"))
        // the signature is the MD5 of "email:secret:password"
        assertTrue(form, form.contains("sig=" + EncryptionUtils.getHashMd5FromString("ann@example.org:secret:pw")))
        val login = (result as Resource.Success).data
        assertEquals(42, login.member_id)
        assertEquals(150, login.swagbucks)

        val app = RuntimeEnvironment.getApplication()
        val store = PreferencesImpl(SharedModule().provideSharedPreferences(app) { "sb" })
        store.save(PreferenceConstant.PREF_APP_TOKEN, login.token!!)
        assertEquals("tok-1", store.getString(PreferenceConstant.PREF_APP_TOKEN))
    }

    @Test
    fun theLoginSignatureCoversAnEmailWithAnAccent() = runBlocking {
        answer(200, """{"status":200,"member_id":42,"token":"tok-1"}""")

        dataSource.loginWithCredentials("zoë@example.org", "pw", "1", 1, "m", "15", null, null, 1, null)

        val form = server.takeRequest().body.readUtf8()
        // the MD5 of all the UTF-8 bytes of "zoë@example.org:secret:pw"
        assertTrue(form, form.contains("sig=a7f731f59f88841cc5a7ec6e37117144"))
    }

    @Test
    fun answerIsMappedIntoTheAppsSurveyModel() = runBlocking {
        answer(200, """{"status":1,"answers_for_award":5,"answers_progress":2,"was_awarded":false,
            "question":{"question_id":7,"question_text":"Age?","question_type":1,
            "answers":[{"answer_id":70,"answer_text":"18-24"},{"answer_id":71,"answer_text":"25+","exclusive":true}]}}""")

        val result = dataSource.getProfileSurvey("tok")

        assertTrue(server.takeRequest().path!!.startsWith("/?cmd=apm-46"))
        val bean = (result as Resource.Success).data.toSurveyProfileResponseBean()
        assertEquals(5L, bean.answersForAward)
        // missing numbers become 0
        assertEquals(0L, bean.awardAmount)
        assertEquals(7L, bean.question!!.questionId)
        assertEquals(listOf("18-24", "25+"), bean.question!!.answers!!.map { it.answerText })
        assertEquals(true, bean.question!!.answers!![1].exclusive)
    }

    @Test
    fun manualDomainsAreAskedAtTheAddressOfTheAppsBuildSettings() = runBlocking {
        answer(200, """{"sb":{"apiOrigin":"a","appmOrigin":"b","cdnRoot":"c","mobileApiOrigin":"d","routerOrigin":"e","siteOrigin":"f"}}""")

        val domains = (dataSource.getManualDomains() as Resource.Success).data

        assertEquals("/?cmd=apm-124&clientID=client", server.takeRequest().path)
        assertEquals("d", domains.getValue("sb").mobileApiOrigin)
    }

    @Test
    fun failuresBecomeErrorResources() = runBlocking {
        // an HTTP failure keeps its code
        answer(500, "down")
        val httpError = dataSource.getProfileSurvey("tok")
        assertEquals(500, (httpError as Resource.Error).code)
        assertEquals("down", httpError.message)

        // a refused envelope carries the server's message and status
        answer(200, """{"status":401,"success":false,"message":"Not Logged In"}""")
        val refused = dataSource.claimDailyBonus("tok")
        assertEquals(Resource.Error<Unit>("Not Logged In", null, 401), refused)

        // an accepted envelope is a success
        answer(200, """{"status":200,"success":true}""")
        assertTrue(dataSource.claimDailyBonus("tok") is Resource.Success)

        // an unreadable body and a server that is gone are errors with the default code
        answer(200, "<html>")
        assertEquals(601, (dataSource.getProfileSurvey("tok") as Resource.Error).code)
        server.shutdown()
        assertEquals(601, (dataSource.getProfileSurvey("tok") as Resource.Error).code)
    }

    @Test
    fun settingsAreReadAndTheirNumberedItemsFolded() = runBlocking {
        answer(200, """{"code":200,"status":200,"message":{"INACTIVITY_TIMER":"30",
            "MENU_MWTE_2_TITLE":"Play","MENU_MWTE_2_PATH":"/games","MENU_MWTE_1_TITLE":"Answer",
            "PROMOTIONS_1_ICON":"p.png"}}""")
        val settings = (dataSource.getSettingsResponse() as Resource.Success).data
        assertTrue(server.takeRequest().path!!.startsWith("/?cmd=apm-15"))
        assertEquals("30", settings.message.INACTIVITY_TIMER)

        val folded = NonStandardSettings(settings).convertToStandardSettings().message
        val menu = folded.MENU_MWTE_DATA!!.replace(Regex("\\s"), "")
        assertTrue(menu, menu.indexOf("\"Answer\"") in 0 until menu.indexOf("\"Play\""))
        assertTrue(menu, menu.contains("\"path\":\"/games\""))
        assertTrue(folded.PROMOTIONS_DATA!!, folded.PROMOTIONS_DATA!!.contains("p.png"))

        // a plain text message (the server's failure form) still parses, as empty settings
        answer(200, """{"code":500,"status":0,"message":"maintenance"}""")
        val failed = (dataSource.getSettingsResponse() as Resource.Success).data
        assertEquals(null, failed.message.INACTIVITY_TIMER)
    }
}
