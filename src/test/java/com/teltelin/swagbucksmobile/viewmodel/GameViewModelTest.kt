package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GameRepository

/** The Play tab's game lists (apm-140) through the games view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class GameViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = GameViewModel(GameRepository(backend.dataSource, backend.store), backend.prefs)

    private fun GameViewModel.load(action: GameViewModel.() -> Unit) {
        action()
        StubBackend.awaitMain { !isAllGamesOffersLoading.value }
    }

    @Test
    fun recentlyViewedGamesComeMostImportantFirstAndPagingEnds() {
        runBlocking { backend.signUp("player1@example.org") }
        val vm = viewModel()
        vm.setFilter(GameOfferFilter.RECENTLY_VIEWED)
        vm.load { refreshAllGames() }

        // Neither game is due within five days, so the higher payout leads.
        assertEquals(listOf("Tile Match Quest", "Farm Builder"), vm.allGamesOffers.map { it.header })
        assertEquals(listOf(1200, 900), vm.allGamesOffers.map { it.payout })
        assertFalse(vm.hasReachedLastPageOfMoreGames)

        vm.load { loadAllGamesNextPage() }
        assertTrue(vm.hasReachedLastPageOfMoreGames)
        assertEquals(2, vm.allGamesOffers.size)
    }

    @Test
    fun afterAFilterChangePagingStartsAtTheFirstPageAndEndsAtAnEmptyOne() {
        runBlocking { backend.signUp("player3@example.org") }
        val vm = viewModel()
        vm.setFilter(GameOfferFilter.RECENTLY_VIEWED)
        vm.load { loadAllGamesNextPage() }
        assertEquals(2, vm.allGamesOffers.size)
        assertFalse(vm.hasReachedLastPageOfAllGames)

        vm.load { loadAllGamesNextPage() }
        assertTrue(vm.hasReachedLastPageOfAllGames)
    }

    @Test
    fun continuePlayingListsOnlyGamesWithACompletedGoal() {
        runBlocking { backend.signUp("player2@example.org") }
        val vm = viewModel()
        vm.load { refreshAllGames() }

        assertEquals(GameOfferFilter.CONTINUE_PLAYING, vm.selectedFilter.value)
        assertTrue(vm.allGamesOffers.isEmpty()) // a new member has started no game
        assertFalse(vm.isAllGamesOffersLoading.value)
    }
}
