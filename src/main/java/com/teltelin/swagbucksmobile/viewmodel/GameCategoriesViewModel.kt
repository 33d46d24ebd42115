/*
 * Drives a game-category picker screen. On creation it loads recommended categories, keeps at most
 * six, and publishes them with a title through one state flow. A click toggles the selected
 * category. Picking or skipping posts the choice along with age and gender read from saved state.
 * An empty or failed load sets skipPickingGames so the screen can be bypassed.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.networking.data.RecommendedGameCategoryData as GameCategory
import com.teltelin.core.shared.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.GameCategoryRepository

@HiltViewModel
class GameCategoriesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val gameCategoryRepository: GameCategoryRepository

) : ViewModel() {
    private val _uiState = MutableStateFlow(
        GameCategoriesUiState(categories = emptyList(), loading = true, skipPickingGames = false)
    )
    /**
     * Collectors see this loading state until the upstream emits, and with a zero timeout sharing
     * stops as soon as the last collector leaves.
     */
    val uiState = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0),
        initialValue = GameCategoriesUiState(loading = true)
    )

    val maxNumberOfCategoriesShown : Int = 6

    init {
        // check to see if should skip this being presented or not
        viewModelScope.launch {
            checkGameRecommendations()
        }
    }

    suspend fun checkGameRecommendations() {
        val response = getGameCategoryRecommendations()

        // The title set inside getGameCategoryRecommendations survives here because copy keeps
        // every field not named.
        _uiState.update {
            it.copy(
                categories = response,
                loading = false,
                skipPickingGames = response.isEmpty()
            )
        }
    }

    suspend fun getGameCategoryRecommendations(): List<GameCategory> {
        val result = gameCategoryRepository.getRecommendedGames()
        // A failed fetch leaves the title unchanged and yields an empty list, which the caller
        // treats as a reason to skip picking.
        return if (result.isSuccess) {
            val response = result.getOrThrow()
            // update the title from the response
            _uiState.update {
                it.copy(
                    title = response.subHeader
                )
            }
            val list = response.categories
            // For example, nine categories come back as the first six, while four come back
            // unchanged.
            if (list.size > maxNumberOfCategoriesShown) {
                list.subList(0, maxNumberOfCategoriesShown)
            } else {
                list
            }
        } else {
            emptyList()
        }
    }

    fun onGameCategoryClicked(clickedCategory: GameCategory) {
        // Clicking the same category twice clears the selection, and clicking a different one
        // replaces it.
        _uiState.update { currentState ->
            currentState.copy(
                selectedCategory = if (currentState.selectedCategory == clickedCategory) {
                    // Deselect if clicking the same one
                    null
                } else {
                    // Select a new category
                    clickedCategory
                }
            )
        }
    }



    fun postEmptyGameCategory() {
        viewModelScope.launch {
            // get cases params
            val gender = savedStateHandle.get<String>("gender") ?: ""
            val age = savedStateHandle.get<Int>("age") ?: 0

            // no category is posted: the user skipped picking one
            gameCategoryRepository.postPickedGameCategory(
                categoryID = null,
                age = age,
                gender = gender,
            )
        }
    }

    suspend fun postPickedGameCategory(category: GameCategory): Pair<String?, String?> {
        // need to tell the ui we have started the game selection request
        // tells the ui to show the game loading
        _uiState.update {
            it.copy(
                loading = true
            )
        }

        // get cases params
        val gender = savedStateHandle.get<String>("gender") ?: ""
        val age = savedStateHandle.get<Int>("age") ?: 0

        // post the picked category
        val response = gameCategoryRepository.postPickedGameCategory(
            categoryID = category.id,
            age = age,
            gender = gender
        )

        // Loading is cleared whatever kind of Resource came back, so a failed post does not leave
        // the spinner showing.
        _uiState.update {
            it.copy(
                loading = false
            )
        }

        return if (response is Resource.Success) {
            // Category ids [4, 7, 9] give ("4", "7"), a single id 4 gives ("4", null), and null
            // ids give (null, null).
            Pair(response.data.categoryIds?.getOrNull(0)?.toString(), response.data.categoryIds?.getOrNull(1)?.toString())
        } else {
            Pair(null,null)
        }
    }
}
