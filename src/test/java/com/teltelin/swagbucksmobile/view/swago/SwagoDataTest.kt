package com.teltelin.swagbucksmobile.view.swago

import android.app.Application
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetSwagoInfoUseCase
import unnamed.SwagoClaimUseCase
import unnamed.SwagoRepository

/** The Swago board (apm-111) and its claim (apm-112), through the app's use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SwagoDataTest {
    private val backend = StubBackend()
    private val repository = SwagoRepository(backend.dataSource, backend.store)

    @After
    fun tearDown() = backend.stop()

    private fun balance(email: String) = backend.server.store().byEmail(email).balance

    @Test
    fun aMemberJoinsTheBoardAndClaimsItsAwardOnce() = runBlocking {
        backend.signUp("bingo@example.org")
        val before = balance("bingo@example.org")

        val board = (GetSwagoInfoUseCase(repository)(isJoin = true) as Resource.Success).data!!
        assertEquals(200, board.status)
        assertEquals(listOf("Answer", "Shop", "Play"), board.supportedActivity!!.map { it.label })
        assertEquals("Fill the board to win a bonus.", board.swagoBoardStyle!!.swagoCopy)

        val claim = SwagoClaimUseCase(repository)(flag = 1) as Resource.Success
        assertEquals(25, claim.data!!.sbAward)
        // the server refuses a second claim in the same month: no award, no second credit
        assertEquals(0, (SwagoClaimUseCase(repository)(flag = 1) as Resource.Success).data!!.sbAward)
        assertEquals(before + 25, balance("bingo@example.org"))
    }

    @Test
    fun theBoardIsServedFromTheCacheForTwentyMinutesAndAFailedFetchKeepsTheCache() = runBlocking {
        backend.signUp("cache@example.org")
        repository.getSwagoResponse(null) as Resource.Success
        backend.server.stop()

        // within 20 minutes the cached board comes back without the server
        val cached = repository.getSwagoResponse(null) as Resource.Success
        assertEquals(listOf("Answer", "Shop", "Play"), cached.data!!.supportedActivity!!.map { it.label })

        // once the cache has timed out the request fails, and the stored board stays as it was
        backend.store.save("PREF_LAST_SWAGO_TIMESTAMP", System.currentTimeMillis() - 21 * 60 * 1000L)
        assertTrue(repository.getSwagoResponse(null) is Resource.Error)
        assertTrue(backend.store.getString("SWAGO_DATA").contains("Fill the board to win a bonus."))
    }
}
