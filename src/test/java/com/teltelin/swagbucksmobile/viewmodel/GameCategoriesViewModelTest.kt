package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CategoryItem
import unnamed.GameCategoryRepositoryImpl
import unnamed.GetGamesCategoriesUseCase

/** The games onboarding (recommended categories, the pick) and the Play tab's category list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class GameCategoriesViewModelTest {
    private val backend = StubBackend()
    private val repository = GameCategoryRepositoryImpl(backend.store, backend.dataSource)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() = backend.stop()

    /** The picker's state is shared only while the screen collects it. */
    private fun viewModel(): GameCategoriesViewModel {
        val vm = GameCategoriesViewModel(SavedStateHandle(mapOf("gender" to "female", "age" to 31)), repository)
        scope.launch { vm.uiState.collect {} }
        StubBackend.awaitMain { !vm.uiState.value.loading }
        return vm
    }

    @Test
    fun aMemberPicksARecommendedCategoryAndGetsItsGames() {
        runBlocking { backend.signUp("gamer@example.org") }
        val vm = viewModel()

        val state = vm.uiState.value
        assertEquals(listOf("Puzzle", "Simulation"), state.categories.map { it.name })
        assertEquals(listOf(11, 12), state.categories.map { it.id })
        assertEquals("1 game", state.categories[0].description)
        assertEquals("Pick the kind of games you like", state.title)
        assertFalse(state.skipPickingGames)

        val picked = runBlocking { vm.postPickedGameCategory(state.categories[0]) }
        assertEquals("9002" to null, picked)
        assertFalse(vm.uiState.value.loading)
    }

    @Test
    fun withoutRecommendationsThePickerIsSkipped() {
        val vm = viewModel() // no session: the server refuses apm-147

        assertTrue(vm.uiState.value.categories.isEmpty())
        assertTrue(vm.uiState.value.skipPickingGames)
        assertEquals(null to null, runBlocking { vm.postPickedGameCategory(com.teltelin.core.networking.data.RecommendedGameCategoryData(11, "Puzzle", "", null)) })
    }

    @Test
    fun tappingTheSelectedCategoryAgainClearsTheSelection() {
        runBlocking { backend.signUp("tapper@example.org") }
        val vm = viewModel()
        val (puzzle, simulation) = vm.uiState.value.categories

        vm.onGameCategoryClicked(puzzle)
        assertEquals(puzzle, vm.uiState.value.selectedCategory)
        vm.onGameCategoryClicked(simulation)
        assertEquals(simulation, vm.uiState.value.selectedCategory)
        vm.onGameCategoryClicked(simulation)
        assertNull(vm.uiState.value.selectedCategory)
    }

    @Test
    fun thePlayTabListsTheGameCategories() {
        runBlocking { backend.signUp("player@example.org") }
        val vm = MoreGameCategoriesViewModel(GetGamesCategoriesUseCase(repository))
        vm.getGameCategories()
        StubBackend.awaitMain { !vm.isLoading.value }

        assertEquals(listOf(CategoryItem(11, "Puzzle", ""), CategoryItem(12, "Simulation", "")), vm.categoriesList.value)
    }
}
