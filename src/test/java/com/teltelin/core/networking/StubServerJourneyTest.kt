package com.teltelin.core.networking

import android.app.Application
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferenceConstant
import com.teltelin.modules.shared.di.SharedModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import unnamed.PreferencesImpl
import unnamed.RetrofitNetworkDataSource

/** The account, swagcode and daily-poll journeys, through the app's data source, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerJourneyTest {
    private val server = StubServer()
    private val secret = "secret"
    private lateinit var dataSource: RetrofitNetworkDataSource
    private lateinit var prefs: PreferencesImpl

    @Before
    fun setUp() {
        val base = server.start()
        val retrofit = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
        dataSource = RetrofitNetworkDataSource(
            retrofit.create(APMService::class.java),
            retrofit.create(NoBaseURLApiService::class.java),
            retrofit.create(ThirdPartyService::class.java),
            AppBuildConfig("sb", secret, "client", base.trimEnd('/')),
        )
        prefs = PreferencesImpl(SharedModule().provideSharedPreferences(RuntimeEnvironment.getApplication()) { "sb" })
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> ok(r: Resource<T>): T = (r as? Resource.Success)?.data ?: throw AssertionError("not a success: $r")

    private suspend fun signUp(email: String, password: String): Int {
        val reg = ok(dataSource.register(email, password, null, null, null, null, null, null, null))
        assertEquals(reg.message, 200, reg.status)
        prefs.save(PreferenceConstant.PREF_APP_TOKEN, reg.token!!)
        return reg.member_id!!
    }

    private suspend fun token() = prefs.getString(PreferenceConstant.PREF_APP_TOKEN)

    private suspend fun balance() = ok(dataSource.getUserStatus(token(), false, null)).bucks

    private suspend fun login(email: String, password: String) =
        ok(dataSource.loginWithCredentials(email, password, "1", 1, "model", "15", null, null, 1, null))

    @Test
    fun signUpThenSignInKeepsTheTokenAndAWrongPasswordIsRefused() = runBlocking {
        val memberId = signUp("new.member@example.org", "secret99")

        val login = login("new.member@example.org", "secret99")
        assertEquals(200, login.status)
        assertEquals(memberId, login.member_id)
        prefs.save(PreferenceConstant.PREF_APP_TOKEN, login.token!!)
        val status = ok(dataSource.getUserStatus(token(), false, null))
        assertTrue(status.loggedIn)
        assertEquals(memberId, status.memberId)

        // the app's login use case treats any status but 200 as a failure showing the message
        val refused = login("new.member@example.org", "wrong-password")
        assertEquals(400, refused.status)
        assertNull(refused.token)
        assertEquals("Invalid email address or password.", refused.message)
    }

    @Test
    fun swagcodeIsRedeemedOnceAndTheBalanceReadBack() = runBlocking {
        signUp("coder@example.org", "secret99")
        val before = balance()

        val redeemed = ok(dataSource.getSwagCode(token(), "WELCOME25"))
        assertTrue(redeemed.message, redeemed.success)
        assertEquals("25", redeemed.swagbucks)
        assertEquals(before + 25, balance())

        val again = ok(dataSource.getSwagCode(token(), "WELCOME25"))
        // error code 4 is the one the app's swagcode screens show as "already used"
        assertFalse(again.success)
        assertEquals(4, again.errorCode)
        assertEquals(before + 25, balance())
    }

    @Test
    fun dailyPollIsAnsweredAndItsResultsReadBack() = runBlocking {
        val memberId = signUp("voter@example.org", "secret99")
        val before = balance()

        val poll = ok(dataSource.getDailyPoll(token())).poll
        assertNotNull(poll)
        val choice = poll!!.answers!![1]
        // the app signs the vote with the MD5 of member id, secret and poll id
        val sig = EncryptionUtils.getHashMd5FromString("$memberId$secret${poll.pollID}")
        val voted = ok(dataSource.submitDailyPollAnswer(token(), poll.pollID, choice.answerID!!, sig))

        // result rows are [answerID, answer, votes, percent], as the app reads them
        val row = voted.votes!!.answers!!.single { it[0] == choice.answerID.toString() }
        assertEquals(listOf(choice.answer, "1", "100"), row.drop(1))
        assertTrue(balance() > before)

        val after = ok(dataSource.getDailyPoll(token()))
        assertNull(after.poll)
        assertEquals(poll.question, after.votes!!.question)
        assertEquals(voted.votes!!.answers, after.votes!!.answers)
    }
}
