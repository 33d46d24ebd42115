package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GameIntent
import unnamed.GameOffersRepository
import unnamed.GameViewModelRevamped
import unnamed.GetPaginatedGameOffersUseCase
import unnamed.LogImpressionUseCase

/** The revamped Play tab (apm-140 pages, the two sections, sort and category). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class GameViewModelRevampedTest {
    private val backend = StubBackend()
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() = backend.stop()

    /** The screen collects uiState; without a collector it is not kept up to date. */
    private fun viewModel(): GameViewModelRevamped {
        val vm = GameViewModelRevamped(
            GetPaginatedGameOffersUseCase(GameOffersRepository(backend.dataSource), backend.store),
            LogImpressionUseCase()
        )
        scope.launch { vm.uiState.collect {} }
        return vm
    }

    /** The flags clear as soon as one load of a kind ends: the loads have ended when only the uiState sharing is left running. */
    private fun GameViewModelRevamped.settle() = StubBackend.awaitMain {
        !uiState.value.isLoadMoreGamesLoading && !uiState.value.isSectionsLoading && !loadingState &&
            viewModelScope.coroutineContext.job.children.count() == 1
    }

    @Test
    fun playTabListsTheGamesAndPagingEnds() {
        runBlocking { backend.signUp("revamp1@example.org") }
        val vm = viewModel()
        assertTrue(vm.loadingState)
        vm.setExcludedApps(emptyList()) // the screen hands over the apps to leave out
        vm.onRefreshDataEvent()
        vm.settle()
        // the page and the recently viewed section land on their own, after the flags clear
        StubBackend.awaitMain { vm.uiState.value.gameList.isNotEmpty() && vm.uiState.value.recentlyViewedGames.isNotEmpty() }

        val state = vm.uiState.value
        assertEquals(listOf("Tile Match Quest", "Farm Builder"), state.gameList.map { it.header })
        assertEquals(listOf("Tile Match Quest", "Farm Builder"), state.recentlyViewedGames.map { it.header })
        assertTrue(state.continuePlayingGames.isEmpty()) // a new member has completed no goal
        assertFalse(state.isEndOfPaginationReached)
        assertFalse(state.isAppListLoading)

        vm.handleIntent(GameIntent.LoadMoreGamesNextPage)
        vm.settle()
        assertTrue(vm.uiState.value.isEndOfPaginationReached)
        assertEquals(2, vm.uiState.value.gameList.size)
    }

    @Test
    fun aCategoryAndSortRestartTheListAtPageOne() {
        runBlocking { backend.signUp("revamp2@example.org") }
        val vm = viewModel()
        vm.setExcludedApps(emptyList())
        vm.onRefreshDataEvent()
        vm.settle()
        vm.handleIntent(GameIntent.LoadMoreGamesNextPage)
        vm.settle()

        vm.handleIntent(GameIntent.RefreshMoreGames, GameOfferSort.A_Z, gameCategoryId = 12)
        vm.settle()
        val state = vm.uiState.value
        assertEquals(listOf("Farm Builder"), state.gameList.map { it.header })
        assertEquals(GameOfferSort.A_Z, state.sort)
        assertEquals(12, state.gameCategoryId)
        assertFalse(state.isEndOfPaginationReached)
    }

    @Test
    fun gamesWithoutAnAppIdStayOutUntilTheAppListArrives() {
        runBlocking { backend.signUp("revamp3@example.org") }
        val vm = viewModel()
        vm.onRefreshDataEvent()
        vm.settle()
        assertTrue(vm.uiState.value.isAppListLoading)
        StubBackend.awaitMain { vm.uiState.value.gameList.isNotEmpty() && vm.uiState.value.recentlyViewedGames.isNotEmpty() }
        // of the stand-in's games only Tile Match Quest carries an app id
        assertEquals(listOf("Tile Match Quest"), vm.uiState.value.gameList.map { it.header })
        assertEquals(listOf("Tile Match Quest"), vm.uiState.value.recentlyViewedGames.map { it.header })
    }

    @Test
    fun aRefusedRefreshClearsEveryLoader() {
        val vm = viewModel() // no session: the server refuses apm-140
        vm.setExcludedApps(emptyList())
        vm.onRefreshDataEvent()
        vm.settle()
        val state = vm.uiState.value
        assertFalse(vm.loadingState)
        assertFalse(state.isLoadMoreGamesLoading)
        assertFalse(state.isSectionsLoading)
        assertTrue(state.gameList.isEmpty())
    }
}
