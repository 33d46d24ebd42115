package com.teltelin.swagbucksmobile.view.scratchandwin

import android.app.Application
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataFetcher
import unnamed.GetXPRedeemUseCase
import unnamed.ScratchAndWinRepository

/** Scratch & Win levels (apm-104) and a scratched card (apm-105), through the app's use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ScratchAndWinDataTest {
    private val backend = StubBackend()
    private val repository = ScratchAndWinRepository(backend.dataSource, backend.store)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aMemberWithEnoughXpLoadsTheLevelsAndWinsTheBoxOfItsLevel() = runBlocking {
        backend.signUp("scratch@example.org")
        val account = backend.server.store().byEmail("scratch@example.org")
        backend.server.store().credit(account, 150, "Survey", 1)

        val info = DataFetcher(repository).fetch() as Resource.Success
        assertEquals(listOf("Bronze", "Silver"), info.data.levels.map { it.boxLabel })
        assertTrue(backend.store.getString("XP_INFO_LEVELS").contains("Bronze"))

        val results = GetXPRedeemUseCase(repository).execute().toList()
        assertEquals(1, results.size)
        val card = (results[0] as Resource.Success).data
        assertTrue(card.hasPrize)
        // 150 XP reaches the end of Bronze (100), whose top prize is 50: half of it is won
        assertEquals("25", card.prize!!.value)
        assertEquals(listOf("25 points"), card.displayValues)
    }

    @Test
    fun withoutXpTheCardHasNoPrizeAndTheCachedLevelsAreNotOverwritten() = runBlocking {
        backend.signUp("noxp@example.org")
        backend.store.save("XP_INFO_LEVELS", "[]")

        DataFetcher(repository).fetch() as Resource.Success
        assertEquals("[]", backend.store.getString("XP_INFO_LEVELS"))
        assertTrue(backend.store.getString("XP_INFO_WINNER").isNotBlank())

        val card = (GetXPRedeemUseCase(repository).execute().toList().single() as Resource.Success).data
        assertFalse(card.hasPrize)
        assertEquals(null, card.prize)
    }
}
