package com.teltelin.swagbucksmobile.view.swago

import android.app.Application
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetSwagoInfoUseCase
import unnamed.SwagoClaimUseCase
import unnamed.SwagoInfo
import unnamed.SwagoRepository

/** How the Swago view model lays out the board the screen shows (apm-111's squares). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwagoBoardRulesTest {
    private val backend = StubBackend()
    private val repository = SwagoRepository(backend.dataSource, backend.store)
    private val viewModel = SwagoViewModel(SwagoClaimUseCase(repository), GetSwagoInfoUseCase(repository))
        .also { it.preferenceManager = backend.prefs }

    @After
    fun tearDown() = backend.stop()

    private fun board(fulfilled: Int, vararg flags: Int) = SwagoInfo().apply {
        fulfilledActivityBits = fulfilled
        supportedActivity = ArrayList(flags.map { f -> SwagoInfo.SwagoActivity().apply { flag = f; label = "F$f" } })
    }

    @Test
    fun squaresAreNumberedByTheirBitCompletedByAllTheirBitsAndAnimatedOnlyOnce() {
        // bit 0 -> square 1, bit 1 -> square 6 (the bits run down the columns), bit 5 -> square 2
        val first = viewModel.getSupportedActivityList(board(0b100001, 1, 2, 32, 0b110))
        assertEquals(listOf("F1", "F32", "F2", "F6"), first.map { it.label })
        assertEquals(listOf(1, 2, 6, 11), first.map { it.indexValue })
        // a square is done only when every bit of its flag is fulfilled (6 = bits 1 and 2: no)
        assertEquals(listOf(true, true, false, false), first.map { it.isComplete })
        // with nothing stored, the completed squares are taken as already seen and remembered
        assertEquals(listOf(true, true, false, false), first.map { it.isAnimated })
        assertEquals("1,32", backend.prefs.getString("supported_activity_flags"))

        // next time a newly completed square is not in the list: the board animates it
        val next = viewModel.getSupportedActivityList(board(0b100011, 1, 2, 32))
        assertEquals(listOf(true, true, true), next.map { it.isComplete })
        assertEquals(listOf(true, true, false), next.map { it.isAnimated })
    }

    @Test
    fun theBannerBonusIsTheLargestPatternAward() {
        val info = SwagoInfo().apply {
            supportedPatterns = listOf(25, 100, 50).map { a -> SwagoInfo.SwagoPattern().apply { sbAmount = a } }
        }
        assertEquals(100, viewModel.getMaxValue(info))
        assertEquals(0, viewModel.getMaxValue(SwagoInfo()))
    }
}
